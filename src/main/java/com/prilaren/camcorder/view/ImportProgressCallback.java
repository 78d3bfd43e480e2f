/*
 * Hooks that ImportProgressView's listeners and runnables call on user actions and on completion.
 */
package com.prilaren.camcorder.view;

public interface ImportProgressCallback {
    void onCancelRequested();

    void onClose();

    void onConfirm();

    void onDismiss();

    void onFinished();

    void onRetry();
}
