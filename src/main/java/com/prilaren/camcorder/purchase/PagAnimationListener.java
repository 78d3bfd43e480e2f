/*
 * Turns PAGView callbacks into the outcome of the cancellable continuation that
 * CameraUnlockedView.playUnlockAnimation suspends on. Only end and cancel act; the start, update
 * and repeat callbacks do nothing, so a repeating animation keeps the caller waiting.
 */
package com.prilaren.camcorder.purchase;

import kotlin.Unit;

import org.libpag.PAGView;

/** Resumes the waiting coroutine when the PAG animation ends, cancels it when the animation is cancelled. */
public final class PagAnimationListener implements PAGView.PAGViewListener {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public PagAnimationListener(kotlinx.coroutines.CancellableContinuation cancellable) {
        continuation = cancellable;
    }

    @Override
    public final void onAnimationCancel(PAGView view) {
        // A null cause makes this a plain cancellation.
        continuation.cancel(null);
    }

    @Override
    public final void onAnimationEnd(PAGView view) {
        continuation.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final void onAnimationRepeat(PAGView view) {
    }

    @Override
    public final void onAnimationStart(PAGView view) {
    }

    @Override
    public final void onAnimationUpdate(PAGView view) {
    }
}
