/*
 * Keeps the aspect-ratio button icon of a camera screen in step with orientation changes. After
 * OrientationViewAnimator does its own handling, applyOrientation reads the current ratio item
 * from the owning fragment's ratioItems list. It then sets that item's horizontal or regular
 * button image, choosing by the static CameraFragment.flashTorchEnabled flag. The two constructors
 * tie the updater to a CommonCameraFragment or an ImportPhotoCameraFragment, and type records
 * which one so the matching cast and binding are used.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.widget.ImageView;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.FragmentCommonCameraBinding;
import com.prilaren.camcorder.databinding.FragmentImportPhotoCameraBinding;
import com.prilaren.camcorder.helper.ui.OrientationViewAnimator;
import com.prilaren.camcorder.model.camera.CameraRatioItem;

public final class RatioIconUpdater extends OrientationViewAnimator {
   // 0 for CommonCameraFragment, 1 for ImportPhotoCameraFragment
   public final int type;
   /**
    * Declared as CameraFragment but cast to the subtype that matches type, so the two fields must
    * be set together, as the constructors do.
    */
   public final CameraFragment fragment;

   @Override
   public final void applyOrientation(int orientation) {
      switch(this.type) {
      case 0:
         // The base handling runs first, and the icon is swapped after it on every call.
         super.applyOrientation(orientation);
         if (CameraFragment.flashTorchEnabled) {
            CommonCameraFragment commonFragment = (CommonCameraFragment)this.fragment;
            FragmentCommonCameraBinding binding = commonFragment.viewBinding;
            // The view binding must be set before orientation updates arrive; a null binding ends
            // in a thrown exception.
            if (binding == null) {
               h_2.F("r");
               throw null;
            }

            // lastRatioIndex must be a valid index into ratioItems, or get throws.
            binding.btnRatio.setImageResource(((CameraRatioItem)commonFragment.ratioItems.get(commonFragment.lastRatioIndex)).getHorizontalBtnResId());
         } else {
            CommonCameraFragment commonFragment = (CommonCameraFragment)this.fragment;
            FragmentCommonCameraBinding binding = commonFragment.viewBinding;
            if (binding == null) {
               h_2.F("r");
               throw null;
            }

            binding.btnRatio.setImageResource(((CameraRatioItem)commonFragment.ratioItems.get(commonFragment.lastRatioIndex)).getBtnResId());
         }
         break;
      // Any type other than 0 is handled as the import-photo screen, which reads ratioIndex and
      // the ratioIcon view instead.
      default:
         super.applyOrientation(orientation);
         if (CameraFragment.flashTorchEnabled) {
            ImportPhotoCameraFragment importFragment = (ImportPhotoCameraFragment)this.fragment;
            FragmentImportPhotoCameraBinding binding = importFragment.viewBinding;
            if (binding == null) {
               h_2.F("r");
               throw null;
            }

            binding.ratioIcon.setImageResource(((CameraRatioItem)importFragment.ratioItems.get(importFragment.ratioIndex)).getHorizontalBtnResId());
         } else {
            ImportPhotoCameraFragment importFragment = (ImportPhotoCameraFragment)this.fragment;
            FragmentImportPhotoCameraBinding binding = importFragment.viewBinding;
            if (binding == null) {
               h_2.F("r");
               throw null;
            }

            binding.ratioIcon.setImageResource(((CameraRatioItem)importFragment.ratioItems.get(importFragment.ratioIndex)).getBtnResId());
         }
      }

   }

   public RatioIconUpdater(CommonCameraFragment fragment, ImageView view, ZeroOffsetRectFactory factory) {
      super(view, factory);
      this.fragment = fragment;
      h_2.d(view);
      this.type = 0;
   }

   public RatioIconUpdater(ImportPhotoCameraFragment fragment, ImageView view, GridLayoutParamsFactory factory) {
      super(view, factory);
      this.fragment = fragment;
      h_2.d(view);
      this.type = 1;
   }
}
