/*
 * Reports whether a touch gesture on the edit state view is in progress by emitting on the view
 * model's thumb request events. Every move emits TRUE, so one drag can emit many times, while
 * lifting or cancelling emits a single FALSE. The result of tryEmit is not checked in any of the
 * three handlers.
 */
package com.prilaren.camcorder.edit.fragment;

import android.view.MotionEvent;

import gesture.PlaybackGestureBase;

public final class EditStateTouchListener extends PlaybackGestureBase {
    public final EditStateFragment fragment;

    public EditStateTouchListener(EditStateFragment editStateFragment) {
        super();
        this.fragment = editStateFragment;
    }

    @Override
    public final void onTouchUp() {
        this.fragment.getEditVM().getThumbRequestEvents().tryEmit(Boolean.FALSE);
    }

    @Override
    public final void onTouchMove(MotionEvent motionEvent, float dx, float dy) {
        this.fragment.getEditVM().getThumbRequestEvents().tryEmit(Boolean.TRUE);
    }

    @Override
    public final void onTouchCancel() {
        this.fragment.getEditVM().getThumbRequestEvents().tryEmit(Boolean.FALSE);
    }
}
