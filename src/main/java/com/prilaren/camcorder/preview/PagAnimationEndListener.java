/*
 * Listens to a PAG animation on the camera preview screen and reacts only to its end. At that
 * point it launches NavigateToDetailOnResumeCoroutine for the same fragment in the scope of the
 * fragment's view lifecycle.
 */
package com.prilaren.camcorder.preview;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import org.libpag.PAGView;

public final class PagAnimationEndListener implements PAGView.PAGViewListener {
    public final CameraPreviewFragment fragment;

    public PagAnimationEndListener(CameraPreviewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Cancel, repeat, start and update are left empty, so a cancelled animation does not trigger
     * navigation.
     */
    @Override
    public void onAnimationCancel(PAGView view) {
    }

    @Override
    public void onAnimationEnd(PAGView view) {
        CameraPreviewFragment previewFragment = this.fragment;
        // Fragment throws IllegalStateException here if its view is already gone when the
        // animation ends.
        LifecycleOwner viewLifecycleOwner = previewFragment.getViewLifecycleOwner();
        // Runs NavigateToDetailOnResumeCoroutine in the view lifecycle scope.
        kotlinx.coroutines.i0_2.u(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null,
                (kotlin.jvm.functions.Function2) (scope, continuation) -> new NavigateToDetailOnResumeCoroutine(previewFragment).run((kotlin.coroutines.Continuation) continuation), 3);
    }

    @Override
    public void onAnimationRepeat(PAGView view) {
    }

    @Override
    public void onAnimationStart(PAGView view) {
    }

    @Override
    public void onAnimationUpdate(PAGView view) {
    }
}
