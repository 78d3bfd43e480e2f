/*
 * Connects PAGView callbacks to the wait in CameraUnlockedView.playUnlockAnimation. Only end and
 * cancel act, so a repeating animation keeps the waiter suspended until it ends or is cancelled.
 */
package com.prilaren.camcorder.purchase;

import kotlin.Result;
import kotlin.Unit;

import org.libpag.PAGView;

/** Resumes the waiting coroutine when the PAG animation ends, cancels it when the animation is cancelled. */
public final class PagAnimationListener implements PAGView.PAGViewListener {
    public final kotlinx.coroutines.h_2 continuation;

    public PagAnimationListener(kotlinx.coroutines.i_2 cancellable) {
        continuation = cancellable;
    }

    @Override
    public final void onAnimationCancel(PAGView view) {
        continuation.k(null);
    }

    @Override
    public final void onAnimationEnd(PAGView view) {
        // The success Result carrying Unit is what resumeWith expects for a finished wait.
        Object outcome = Result.constructor_impl(Unit.INSTANCE);
        continuation.resumeWith(outcome);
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
