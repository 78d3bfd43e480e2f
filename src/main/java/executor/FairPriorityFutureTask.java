/*
 * Wraps a Callable or a Runnable as a FutureTask that carries a priority and a commit time. Tasks
 * are ordered by these two values, so a priority-ordered collection can sort them.
 */
package executor;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import priority.Prioritized;

/**
 * {@link java.util.concurrent.FutureTask} 包装类, 实现 Prioritized 并记录任务提交时间戳.
 */
public class FairPriorityFutureTask extends FutureTask
    implements Runnable, Prioritized, Comparable {

  public final long commitTimeMs;
  public final int priority;

  public FairPriorityFutureTask(Callable callable, long commitTimeMs, int priority) {super(callable);this.commitTimeMs = commitTimeMs;this.priority = priority;}

  public FairPriorityFutureTask(Runnable r, Object result, long commitTimeMs, int priority) {super(r, result);this.commitTimeMs = commitTimeMs;this.priority = priority;}

  @Override
  public final int compareTo(Object o) {
    FairPriorityFutureTask FairPriorityFutureTask = (FairPriorityFutureTask) o;
    // Lower priority values compare first; an argument of another type fails the cast with
    // ClassCastException.
    int ret = Integer.compare(priority, FairPriorityFutureTask.priority);
    if (ret != 0) {
      return ret;
    }

    // Ties go to the later commit: times 100 and 200 give -(-1) = 1, so the task committed at 100
    // sorts after the one committed at 200.
    return -Long.compare(commitTimeMs, FairPriorityFutureTask.commitTimeMs);
  }

  @Override
  public final int priority() {return priority;}

  @Override
  public String toString() {
    return "FairPriorityFutureTask{" +
        "commitTimeMs=" + commitTimeMs +
        ", priority=" + priority +
        '}';
  }
}
