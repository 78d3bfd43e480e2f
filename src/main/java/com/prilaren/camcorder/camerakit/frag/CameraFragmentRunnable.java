/*
 * Runs one of several CameraFragment steps, picked by the action code given at construction, so
 * one Runnable class serves several separate tasks on the same fragment. Code 0 clears
 * savingProject, 2 calls onCameraPrepared, 3 calls onPreviewReady and 4 calls takePicture. Codes 0
 * and 2 act only while isActivityGone returns false, and code 1 only calls isActivityGone.
 */
package com.prilaren.camcorder.camerakit.frag;

import com.google.common.primitives.h_2;

public final class CameraFragmentRunnable implements Runnable {
   public final int action;
   public final CameraFragment fragment;

   public CameraFragmentRunnable(CameraFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      int action = this.action;
      CameraFragment fragment;
      if (action != 0) {
         switch(action) {
         case 1:
            fragment = this.fragment;
            h_2.g(fragment, "this$0");
            fragment.isActivityGone();
            break;
         case 2:
            fragment = this.fragment;
            h_2.g(fragment, "this$0");
            if (!fragment.isActivityGone()) {
               fragment.onCameraPrepared();
            }
            break;
         case 3:
            fragment = this.fragment;
            h_2.g(fragment, "this$0");
            fragment.onPreviewReady();
            break;
         case 4:
            fragment = this.fragment;
            h_2.g(fragment, "this$0");
            fragment.takePicture();
            break;
         // Codes outside 0 to 4, negative ones included, make no call on the fragment.
         default:
            fragment = this.fragment;
            h_2.g(fragment, "this$0");
         }
      } else {
         fragment = this.fragment;
         h_2.g(fragment, "this$0");
         if (!fragment.isActivityGone()) {
            fragment.savingProject = false;
         }
      }

   }
}
