/*
 * Turns container playback callbacks into fragment updates. Each mode picks a pair of
 * CommonCameraUpdater kinds, one for start and one for end, and hands the new updater to
 * ThreadUtil.runOnMainThread. Nothing is handed over once the fragment's activity is gone, and
 * onReady does nothing.
 */
package com.prilaren.camcorder.camerakit.frag;

import com.prilaren.utils.ThreadUtil;

public final class CommonCameraListener implements pag.ContainerCallback {
    /**
     * Modes 0 to 4 each have their own updater kinds; any other value, negative included, falls to
     * the default pair, 27 on start and 28 on end.
     */
    public final int mode;
    public final CommonCameraFragment fragment;
    public CommonCameraListener(CommonCameraFragment commonCameraFragment, int listenerMode) {
        mode = listenerMode;
        fragment = commonCameraFragment;
    }
    @Override
    public final void onReady() {
    }
    @Override
    public final void onStart() {
        int currentMode = mode;
        CommonCameraFragment commonCameraFragment = fragment;
        // Start kinds by mode are 17, 20, 22, 24 and 25 for modes 0 to 4. Example: mode 2 hands
        // over kind 22 here and kind 21 from onEnd.
        switch (currentMode) {
            case 0:
                // The activity check happens on the calling thread before the hand-off, and a
                // fresh updater is built for every event.
                if (!commonCameraFragment.isActivityGone()) {
                    ThreadUtil.runOnMainThread(new CommonCameraUpdater(commonCameraFragment, 17));
                }
                break;
            case 1:
                if (!commonCameraFragment.isActivityGone()) {
                    ThreadUtil.runOnMainThread(new CommonCameraUpdater(commonCameraFragment, 20));
                }
                break;
            case 2:
                if (!commonCameraFragment.isActivityGone()) {
                    ThreadUtil.runOnMainThread(new CommonCameraUpdater(commonCameraFragment, 22));
                }
                break;
            case 3:
                if (!commonCameraFragment.isActivityGone()) {
                    ThreadUtil.runOnMainThread(new CommonCameraUpdater(commonCameraFragment, 24));
                }
                break;
            case 4:
                if (!commonCameraFragment.isActivityGone()) {
                    ThreadUtil.runOnMainThread(new CommonCameraUpdater(commonCameraFragment, 25));
                }
                break;
            default:
                if (!commonCameraFragment.isActivityGone()) {
                    ThreadUtil.runOnMainThread(new CommonCameraUpdater(commonCameraFragment, 27));
                }
                break;
        }
    }
    @Override
    public final void onEnd() {
        int currentMode = mode;
        CommonCameraFragment commonCameraFragment = fragment;
        // End kinds by mode are 18, 19, 21, 23 and 26 for modes 0 to 4. The end kind is not always
        // the start kind plus one: mode 1 starts with 20 and ends with 19.
        switch (currentMode) {
            case 0:
                if (!commonCameraFragment.isActivityGone()) {
                    ThreadUtil.runOnMainThread(new CommonCameraUpdater(commonCameraFragment, 18));
                }
                // Returns straight after the hand-off; the default case leaves the switch with the
                // same effect.
                return;
            case 1:
                if (!commonCameraFragment.isActivityGone()) {
                    ThreadUtil.runOnMainThread(new CommonCameraUpdater(commonCameraFragment, 19));
                }
                return;
            case 2:
                if (!commonCameraFragment.isActivityGone()) {
                    ThreadUtil.runOnMainThread(new CommonCameraUpdater(commonCameraFragment, 21));
                }
                return;
            case 3:
                if (!commonCameraFragment.isActivityGone()) {
                    ThreadUtil.runOnMainThread(new CommonCameraUpdater(commonCameraFragment, 23));
                }
                return;
            case 4:
                if (!commonCameraFragment.isActivityGone()) {
                    ThreadUtil.runOnMainThread(new CommonCameraUpdater(commonCameraFragment, 26));
                }
                return;
            default:
                if (!commonCameraFragment.isActivityGone()) {
                    ThreadUtil.runOnMainThread(new CommonCameraUpdater(commonCameraFragment, 28));
                }
        }
    }
}
