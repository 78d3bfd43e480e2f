/*
 * Updates the import-photo fragment's views from three flows, chosen by the mode fixed at
 * construction. Mode 0 takes a CameraMode and shows one group of controls for IMPORT and another
 * for CAMERA. Mode 1 takes a readiness flag and, when it is true, posts two actions and clears the
 * loading state. Any other mode takes a P value and recomputes whether the VIP button is shown.
 * Every read of viewBinding checks for null and throws through h_2.F("r") and `throw null`, so
 * collection must only run while the binding is set. Every path returns Unit.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.view.View;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.vm.CameraMode;
import com.prilaren.camcorder.databinding.FragmentImportPhotoCameraBinding;
import com.prilaren.camcorder.model.p.P;
import com.prilaren.camcorder.model.p.PKt;
import com.prilaren.camcorder.purchase.VipStatusProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the import fragment's flows; mode selects which flow this instance handles
public final class ImportPhotoCollector implements FlowCollector {

    /**
     * Its viewBinding and view models are read on every emission.
     */
    public final ImportPhotoCameraFragment fragment;
    /**
     * Fixed at construction; 0 and 1 have their own cases and any other value is treated as the P
     * flow.
     */
    public final int mode;

    public ImportPhotoCollector(ImportPhotoCameraFragment importPhotoCameraFragment, int i) {
        mode = i;
        fragment = importPhotoCameraFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // i holds View.VISIBLE (0) for the default branch. i2 starts at 1 and is set to 0 when the
        // VIP button should be hidden.
        int i = 0;
        int i2 = 1;
        int i3 = mode;
        ImportPhotoCameraFragment importPhotoCameraFragment = fragment;
        switch (i3) {
            case 0:
                CameraMode cameraMode = (CameraMode) obj;
                importPhotoCameraFragment.getClass();
                // Any CameraMode other than IMPORT and CAMERA leaves both flags false, which hides
                // every view below.
                boolean z = cameraMode == CameraMode.IMPORT;
                boolean z2 = cameraMode == CameraMode.CAMERA;
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding == null) {
                    h_2.F("r");
                    throw null;
                }
                View view = fragmentImportPhotoCameraBinding.btnVip;
                h_2.f(view, "btnVip");
                // The VIP check here uses VipStatusProvider, whereas the default branch uses
                // PKt.isPro on the emitted P. For example, IMPORT with a non-VIP user keeps i2 at
                // 1 and shows the button, and CAMERA sets it to GONE.
                if (!(z && !VipStatusProvider.instance.isVip())) {
                    i2 = 0;
                }
                view.setVisibility(i2 != 0 ? 0 : 8);
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding2 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding2 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view2 = fragmentImportPhotoCameraBinding2.btnSetting;
                h_2.f(view2, "btnSetting");
                view2.setVisibility(z ? 0 : 8);
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding3 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding3 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view3 = fragmentImportPhotoCameraBinding3.clImportImportedImages;
                h_2.f(view3, "clImportImportedImages");
                // INVISIBLE (4) rather than GONE keeps this image strip's layout space while it is
                // hidden.
                view3.setVisibility(z ? 0 : 4);
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding4 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding4 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view4 = fragmentImportPhotoCameraBinding4.btnGallery;
                h_2.f(view4, "btnGallery");
                view4.setVisibility(z ? 0 : 8);
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding5 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding5 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view5 = fragmentImportPhotoCameraBinding5.btnExport;
                h_2.f(view5, "btnExport");
                view5.setVisibility(z ? 0 : 8);


                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding6 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding6 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view6 = fragmentImportPhotoCameraBinding6.clCameraPanel;
                h_2.f(view6, "clCameraPanel");
                // btnVip, btnSetting, the import image strip, btnGallery, btnExport and
                // clCameraPanel make up the IMPORT group; the views below follow CAMERA instead.
                view6.setVisibility(z ? 0 : 8);
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding7 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding7 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view7 = fragmentImportPhotoCameraBinding7.frame;
                h_2.f(view7, "frame");
                // The frame also uses INVISIBLE, so the layout does not shift when switching to
                // IMPORT.
                view7.setVisibility(z2 ? 0 : 4);

                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding8 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding8 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view8 = fragmentImportPhotoCameraBinding8.btnRatio;
                h_2.f(view8, "btnRatio");
                view8.setVisibility(z2 ? 0 : 8);
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding9 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding9 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view9 = fragmentImportPhotoCameraBinding9.btnFlashMode;
                h_2.f(view9, "btnFlashMode");
                view9.setVisibility(z2 ? 0 : 8);
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding10 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding10 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view10 = fragmentImportPhotoCameraBinding10.btnCameraFacing;
                h_2.f(view10, "btnCameraFacing");
                view10.setVisibility(z2 ? 0 : 8);
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding11 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding11 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view11 = fragmentImportPhotoCameraBinding11.tvCameraImportedCount;
                h_2.f(view11, "tvCameraImportedCount");
                view11.setVisibility(z2 ? 0 : 8);
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding12 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding12 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view12 = fragmentImportPhotoCameraBinding12.clCameraImportedImages;
                h_2.f(view12, "clCameraImportedImages");
                // Like the import strip, the camera image strip keeps its space when hidden.
                view12.setVisibility(z2 ? 0 : 4);
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding13 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding13 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view13 = fragmentImportPhotoCameraBinding13.btnPicture;
                h_2.f(view13, "btnPicture");
                view13.setVisibility(z2 ? 0 : 8);
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding14 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding14 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view14 = fragmentImportPhotoCameraBinding14.ivCameraCancel;
                h_2.f(view14, "ivCameraCancel");
                view14.setVisibility(z2 ? 0 : 8);
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding15 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding15 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view15 = fragmentImportPhotoCameraBinding15.ivCameraImport;
                h_2.f(view15, "ivCameraImport");
                view15.setVisibility(z2 ? 0 : 8);
                return unit;
            case 1:
                // Only true does anything; false returns without touching any views.
                if (((Boolean) obj).booleanValue()) {
                    FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding16 = importPhotoCameraFragment.viewBinding;
                    if (fragmentImportPhotoCameraBinding16 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    // Each action is posted to its own overlay's queue and runs later, but
                    // isLoading is set to false right away, before either action runs.
                    fragmentImportPhotoCameraBinding16.importOverlay.post(new ImportPhotoActionRunnable(importPhotoCameraFragment, 10));
                    FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding17 = importPhotoCameraFragment.viewBinding;
                    if (fragmentImportPhotoCameraBinding17 == null) {
                        h_2.F("r");
                        throw null;
                    }
                    fragmentImportPhotoCameraBinding17.cameraOverlay.post(new ImportPhotoActionRunnable(importPhotoCameraFragment, 11));
                    importPhotoCameraFragment.getCameraVM().isLoading().setValue(Boolean.FALSE);
                }
                return unit;
            default:
                P p = (P) obj;
                FragmentImportPhotoCameraBinding fragmentImportPhotoCameraBinding18 = importPhotoCameraFragment.viewBinding;
                if (fragmentImportPhotoCameraBinding18 == null) {
                    h_2.F("r");
                    throw null;
                }
                View view16 = fragmentImportPhotoCameraBinding18.btnVip;
                h_2.f(view16, "btnVip");
                // The button is hidden when P reports pro or the current page is not IMPORT. For
                // example, a non-pro user on IMPORT keeps i2 at 1 and gets visibility i, which is
                // 0 (VISIBLE).
                if (PKt.isPro(p) || importPhotoCameraFragment.getCameraVM().getCurrentPage().getValue() != CameraMode.IMPORT) {
                    i2 = 0;
                }
                // 8 is View.GONE; otherwise i, which is still 0, makes the button VISIBLE.
                view16.setVisibility(i2 == 0 ? 8 : i);
                return unit;
        }
    }
}
