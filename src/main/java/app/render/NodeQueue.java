/*
 * Synchronized singly linked FIFO of Node objects: push links new nodes after head, the newest
 * node, and pop takes from tail, the oldest. The queue is empty when tail is null; take then waits
 * up to one second once, so it can still return null.
 */
package app.render;

import java.util.concurrent.atomic.AtomicInteger;

public final class NodeQueue {
    public Object head;
    public Object tail;

    public NodeQueue(BaseVideoRenderer player) {
        head = player;
        tail = new AtomicInteger(0);
    }

    /** An empty queue. */
    public NodeQueue() {
    }

    public final synchronized void push(Node node) {
        if (head != null) {
            ((Node) head).next = node;
            head = node;
        } else if (tail == null) {
            head = node;
            tail = node;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        this.notifyAll();
    }

    public final synchronized Node pop() {
        Node result = (Node) tail;
        // Popping the last node also clears head, which keeps push's empty branch reachable.
        if (result != null && (tail = result.next) == null) {
            head = null;
        }
        return result;
    }

    public final synchronized Node take() throws InterruptedException {
        if (tail == null) {
            this.wait(1000);
        }
        return pop();
    }
}
