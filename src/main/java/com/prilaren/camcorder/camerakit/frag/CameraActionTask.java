/*
 * Runs one of several camera-screen steps chosen by kind, each against a CommonCameraFragment and
 * an optional callback. Kind 0 hands off to the fragment's record-start handling. Kind 1 hides the
 * top controls and starts an overlay animation over the shutter views, passing along a kind-2 task
 * that carries the callback. Kind 2 just runs the callback, and any other kind tears down the
 * camera-facing container view and its cover. Kinds 1, 2 and the default do nothing once the
 * fragment reports its activity gone.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.view.View;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.FragmentCommonCameraBinding;

import java.util.ArrayList;

import pag.PagContainerView;

public final class CameraActionTask implements Runnable {
    /**
     * Selects the branch in run: 0, 1 or 2, with any other value taking the default teardown.
     */
    public final int kind;
    public final CommonCameraFragment fragment;
    public final Runnable callback;
    public CameraActionTask(CommonCameraFragment commonCameraFragment, Runnable runnable, int taskKind) {
        kind = taskKind;
        fragment = commonCameraFragment;
        callback = runnable;
    }

    @Override
    public final void run() {
        int i = kind;
        Runnable callback = this.callback;
        CommonCameraFragment commonCameraFragment = this.fragment;
        switch (i) {
            case 0:
                // Static helper on the fragment; this task adds no activity check of its own here.
                CommonCameraFragment.superHandleRecordStart(commonCameraFragment, callback);

                break;
            case 1:
                h_2.g(commonCameraFragment, "this$0");
                // Each binding read below is checked for null, and throw null ends the branch, so
                // the code never goes on past a null binding.
                if (!commonCameraFragment.isActivityGone()) {
                    FragmentCommonCameraBinding binding = commonCameraFragment.viewBinding;
                    if (binding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    View view = binding.clSwitchMode;
                    h_2.f(view, "clSwitchMode");
                    // Visibility 4 is INVISIBLE, which keeps layout space, while btnVip below uses
                    // 8, GONE, which gives its space up.
                    view.setVisibility(4);
                    FragmentCommonCameraBinding binding2 = commonCameraFragment.viewBinding;
                    if (binding2 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    View view2 = binding2.tvSwitchMode;
                    h_2.f(view2, "tvSwitchMode");
                    view2.setVisibility(4);
                    FragmentCommonCameraBinding binding3 = commonCameraFragment.viewBinding;
                    if (binding3 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    View view3 = binding3.tvTrial;
                    h_2.f(view3, "tvTrial");
                    view3.setVisibility(4);
                    FragmentCommonCameraBinding binding4 = commonCameraFragment.viewBinding;
                    if (binding4 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    binding4.btnSetting.setVisibility(4);
                    FragmentCommonCameraBinding binding5 = commonCameraFragment.viewBinding;
                    if (binding5 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    binding5.btnVip.setVisibility(8);
                    FragmentCommonCameraBinding binding6 = commonCameraFragment.viewBinding;
                    if (binding6 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    binding6.btnHalloween.setVisibility(4);
                    // While a countdown runs, the overlay animation is not started, so in that
                    // case this branch never reaches the callback.
                    if (!commonCameraFragment.getRecordStateVM().isCountingDown()) {
                        // The shutter view list is wrapped as a single-element array. A kind-2
                        // task carrying the same callback is passed on, and that task is the only
                        // route by which this branch reaches the callback.
                        commonCameraFragment.startOverlayAnimation(new ArrayList[]{(ArrayList) commonCameraFragment.getShutterViewList().getValue()}, new CommonCameraUpdater(commonCameraFragment, 16), new CameraActionTask(commonCameraFragment, callback, 2));
                    }
                }

                break;
            case 2:
                h_2.g(commonCameraFragment, "this$0");
                // The callback may be null; it is skipped then, and also when the activity is
                // gone.
                if (!commonCameraFragment.isActivityGone() && callback != null) {
                    callback.run();
                }

                break;
            default:
                h_2.g(commonCameraFragment, "this$0");
                if (!commonCameraFragment.isActivityGone()) {
                    PagContainerView pagContainerView = commonCameraFragment.cameraFacingPagView;
                    if (pagContainerView != null) {
                        pagContainerView.releaseCache();
                    }
                    // The reference is cleared after its cache is released, so later code finds no
                    // camera-facing view, and the container's children are removed next.
                    commonCameraFragment.cameraFacingPagView = null;
                    FragmentCommonCameraBinding binding7 = commonCameraFragment.viewBinding;
                    if (binding7 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    binding7.flPAGContainer.removeAllViews();
                    FragmentCommonCameraBinding binding8 = commonCameraFragment.viewBinding;
                    if (binding8 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    binding8.ivSwitchCover.setVisibility(4);
                    // Runs only after the teardown, so the callback sees the container emptied and
                    // the cover hidden.
                    if (callback != null) {
                        callback.run();
                    }
                }

                break;
        }
    }
}
