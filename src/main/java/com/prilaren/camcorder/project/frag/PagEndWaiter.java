/*
 * PAG animation listener that resumes a stored coroutine continuation when the animation ends,
 * letting a coroutine wait for playback to finish; start, update, repeat and cancel callbacks do
 * nothing.
 */
package com.prilaren.camcorder.project.frag;

import kotlin.coroutines.Continuation;

import org.libpag.PAGView;

public final class PagEndWaiter implements PAGView.PAGViewListener {
    public final Continuation continuation;

    public PagEndWaiter(Continuation continuation) {
        this.continuation = continuation;
    }

    public final void onAnimationCancel(PAGView pAGView) {
    }

    public final void onAnimationRepeat(PAGView pAGView) {
    }

    public final void onAnimationStart(PAGView pAGView) {
    }

    public final void onAnimationUpdate(PAGView pAGView) {
    }

    public final void onAnimationEnd(PAGView pAGView) {
        // Each end event resumes the stored continuation with g8.y_2.a passed through
        // ResultValue.constructor_impl.
        Object result = runtime.ResultValue.constructor_impl(g8.y_2.a);
        this.continuation.resumeWith(result);
    }
}
