/*
 * Wraps a Runnable with its commit time and a debug label, and orders wrappers by priority and
 * then by commit time, as FairPriorityFutureTask does.
 */
package executor;

import priority.Prioritized;

public final class FairPriorityRunnable implements Runnable, Prioritized, Comparable{

  public final Runnable task;
  public final long commitTimeMs;
  public final String debugName;

  /**
   * {@link Runnable} 包装类, 实现 Prioritized 并记录任务提交时间戳.
   */
  public FairPriorityRunnable(Runnable runnable, long commitTimeMs, String debugName) {
    this.task = runnable;
    this.commitTimeMs = commitTimeMs;
    this.debugName = debugName;
  }

  @Override
  public void run() {
    // A null task makes run a no-op.
    if (task != null) {
      this.task.run();
    }
  }

  @Override
  public int compareTo(Object o) {
    FairPriorityRunnable r = ((FairPriorityRunnable) o);
    // priority() is Integer.MIN_VALUE for every instance, so this comparison is always 0 and the
    // order rests on commit time alone, with later commits first.
    int ret = Integer.compare(priority(), r.priority());
    if (ret != 0) {
      return ret;
    }
    return -Long.compare(commitTimeMs, r.commitTimeMs);
  }

  @Override
  public int priority() {
    // The same fixed lowest int value for every instance.
    return Integer.MIN_VALUE;
  }

  @Override
  public String toString() {
    return "FairPriorityRunnableWrapper{" +
        "real=" + this.task +
        ", priority=" + priority() +
        ", commitTimeMs=" + commitTimeMs +
        ", debugName='" + debugName + '\'' +
        '}';
  }
}
