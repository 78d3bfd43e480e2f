package app.render;

/**
 * One entry of a NodeQueue, linked to the entry queued after it.
 */
public class Node {
    public Node next;
}
