/*
 * A PriorityBlockingQueue of Object whose offer, poll and take overrides only delegate to the
 * superclass. Ordering therefore comes from the elements' natural order or from the comparator
 * passed in. For the Comparable task wrappers in this package, that order is set by their
 * compareTo.
 */
package executor;

import java.util.Collection;
import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class FairPriorityBlockingQueue extends PriorityBlockingQueue<Object> {

  public FairPriorityBlockingQueue() {}

  @Override
  public boolean offer(Object o) {
    return super.offer(o);
  }

  @Override
  public Object poll() {
    return super.poll();
  }

  @Override
  public Object take() throws InterruptedException {
    return super.take();
  }

  /**
   * The int is only an initial capacity, and PriorityBlockingQueue rejects values below 1; the
   * queue itself is unbounded and grows as needed.
   */
  public FairPriorityBlockingQueue(int i) {
    super(i);
  }

  @Override
  public Object poll(long l, TimeUnit timeUnit) throws InterruptedException {
    return super.poll(l, timeUnit);
  }

  public FairPriorityBlockingQueue(int i, Comparator<Object> comparator) {
    super(i, comparator);
  }

  /**
   * Elements of a plain collection must be mutually comparable; a sorted set or priority queue
   * passes its own ordering on.
   */
  public FairPriorityBlockingQueue(Collection<Object> collection) {
    super(collection);
  }
}
