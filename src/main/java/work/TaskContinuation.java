package work;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Continuation chosen by kind. Kind 1 (TaskDispatchRunnable case 13): hands the outcome of the
 * task it follows to a TaskCompletionSource, the result when it succeeded, else its exception if
 * it has one.
 */
public final class TaskContinuation implements Continuation {
    public final int kind;
    public final TaskCompletionSource completionSource;

    public TaskContinuation(int kind, TaskCompletionSource completionSource) {
        this.kind = kind;
        this.completionSource = completionSource;
    }

    @Override
    public final Object then(Task task) {
        if (task.isSuccessful()) {
            this.completionSource.setResult(task.getResult());
        } else if (task.getException() != null) {
            this.completionSource.setException(task.getException());
        }
        return null;
    }
}
