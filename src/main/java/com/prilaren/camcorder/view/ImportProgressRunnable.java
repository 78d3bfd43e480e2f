/*
 * Runnable whose kind selects one deferred action on an ImportProgressView. Kind 0 shows the
 * cancel text unless the activity is destroyed or a result is already shown. Kind 1 hides the view
 * and detaches it from its parent. Kind 2 and every other kind call the callback's onFinished when
 * a callback is set.
 */
package com.prilaren.camcorder.view;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.common.primitives.h_2;

public final class ImportProgressRunnable implements Runnable {
    // Selects which of the actions run() performs
    public final int kind;
    public final ImportProgressView view;

    public ImportProgressRunnable(ImportProgressView importProgressView, int kind) {
        this.kind = kind;
        this.view = importProgressView;
    }

    @Override
    public final void run() {
        ViewParent parent;
        int kind = this.kind;
        ImportProgressView importProgressView = this.view;
        switch (kind) {
            case 0:
                h_2.g(importProgressView, "this$0");
                // Both checks are made when the runnable runs, so the cancel option cannot appear
                // after a result is shown or on a destroyed activity.
                if (!importProgressView.isActivityDestroyed() && !importProgressView.getResultShown()) {
                    // Visibility 0 is View.VISIBLE.
                    importProgressView.getBinding().tvCancel.setVisibility(0);
                }
                break;
            case 1:
                h_2.g(importProgressView, "this$0");
                // Visibility 4 is View.INVISIBLE. The view is only removed when its parent is a
                // ViewGroup; otherwise it just stays hidden in place.
                importProgressView.setVisibility(4);
                parent = importProgressView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(importProgressView);
                }
                break;
            case 2:
                h_2.g(importProgressView, "this$0");
                ImportProgressCallback callback = importProgressView.getCallback();
                if (callback != null) {
                    callback.onFinished();
                }
                break;
            default:
                // This branch repeats case 2, so every kind from 2 up behaves the same way.
                h_2.g(importProgressView, "this$0");
                ImportProgressCallback callback2 = importProgressView.getCallback();
                if (callback2 != null) {
                    callback2.onFinished();
                }
                break;
        }
    }
}
