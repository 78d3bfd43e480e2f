package executor;

import java.util.concurrent.ScheduledFuture;

import completer.FutureCompleter;

/**
 * Schedules a task whose outcome goes to completer.
 */
public interface ScheduleAction {
    ScheduledFuture schedule(FutureCompleter completer);
}
