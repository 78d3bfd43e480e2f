/*
 * Runs a CameraFragment step chosen by an action code, then the optional callback. Code 0 resets
 * the recording state and requests camera info through a FragmentResultConsumer, but only while
 * isActivityGone is false. Code 1 sets captureState to 4656, and every other code sets it to 4658.
 */
package com.prilaren.camcorder.camerakit.frag;

import com.google.common.primitives.h_2;

public final class DelayedCameraRunnable implements Runnable {
   public final int action;
   public final CameraFragment fragment;
   public final Runnable callback;

   public DelayedCameraRunnable(CameraFragment fragment, Runnable callback, int action) {
      this.action = action;
      this.fragment = fragment;
      this.callback = callback;
   }

   @Override
   public final void run() {
      int action = this.action;
      CameraFragment fragment;
      Runnable callback;
      if (action != 0) {
         if (action != 1) {
            fragment = this.fragment;
            callback = this.callback;
            h_2.g(fragment, "this$0");
            fragment.captureState = 4658;
            if (callback != null) {
               callback.run();
            }
         } else {
            fragment = this.fragment;
            callback = this.callback;
            h_2.g(fragment, "this$0");
            fragment.captureState = 4656;
            if (callback != null) {
               callback.run();
            }
         }
      } else {
         fragment = this.fragment;
         callback = this.callback;
         h_2.g(fragment, "this$0");
         // When the activity is gone the callback is skipped as well; the other codes always run a
         // non-null callback after setting captureState.
         if (!fragment.isActivityGone()) {
            fragment.resetRecordingState();
            fragment.onCameraInfo(new FragmentResultConsumer(fragment, 0));
            if (callback != null) {
               callback.run();
            }
         }
      }

   }
}
