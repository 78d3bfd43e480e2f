/*
 * Recomputes, on each value the flow emits, which one of three button groups the old frame update
 * dialog shows for the frame currently in its preview pager. It finds the FrameUpdateInfo at the
 * pager's current item and resolves its camera and frame through CameraManager and FrameManager.
 * It then combines their pro flags and the camera's record-to-unlock and unlock state with
 * PKt.isPro of the emitted value. It returns UnitValue.INSTANCE whether or not views changed.
 */
package com.prilaren.camcorder.update.frame;

import androidx.constraintlayout.widget.Group;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.camerakit.manager.UnlockedCameraRegistry;
import com.prilaren.camcorder.databinding.DialogFrameUpdateBinding;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.frame.CameraFrame;
import com.prilaren.camcorder.model.p.P;
import com.prilaren.camcorder.model.p.PKt;
import com.prilaren.camcorder.model.update.frame.FrameUpdateInfo;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import runtime.UnitValue;

public final class PurchaseStateCollector implements FlowCollector {
    public final FrameUpdateDialogOld dialog;

    public PurchaseStateCollector(FrameUpdateDialogOld dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        FrameUpdateInfo info;
        boolean show2;
        FrameUpdateDialogOld dialog = this.dialog;
        P state = (P) value;
        List infoList = dialog.frameInfos;
        DialogFrameUpdateBinding binding = dialog.binding;
        if (binding == null) {
            h_2.F("r");
            throw null;
        }
        // getOrNull yields null when the current item is outside frameInfos, as with an empty
        // list, and then no visibility is touched.
        info = (FrameUpdateInfo) kotlin.collections.CollectionsKt.getOrNull(infoList, binding.previewPager.getCurrentItem());
        if (info != null) {
            AnalogCamera camera = CameraManager.instance.findCameraById(info.getCamera());
            CameraFrame frame = FrameManager.instance.findFrameById(info.getId());
            // An unknown frame id falls back to the none frame, so the pro check below always has
            // a frame.
            if (frame == null) {
                frame = CameraFrame.Companion.getNoneFrame();
            }

            // Exactly one of the purchase, locked and try-now groups is shown.
            boolean show1 = !PKt.isPro(state) && (frame.getPro() || camera.getPro());
            // Example: a non-pro user, a free frame and a free camera that needs recording and is
            // not yet unlocked give show1 false and show2 true, so only the locked group appears.
            show2 = !show1
                && !PKt.isPro(state)
                && !frame.getPro()
                && !camera.getPro()
                && camera.getRecordToUnlock()
                && !UnlockedCameraRegistry.isUnlocked(camera);

            // A pro user makes both flags false, so the try-now group is shown.
            boolean isTryNow = (!show1) && (!show2);
            DialogFrameUpdateBinding binding1 = dialog.binding;
            if (binding1 == null) {
                h_2.F("r");
                throw null;
            }

            Group purchaseGroup = binding1.purchaseGroup;
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so hidden groups keep their layout
            // space.
            int visible = (!show1) ? 4 : 0;
            purchaseGroup.setVisibility(visible);

            DialogFrameUpdateBinding binding2 = dialog.binding;
            if (binding2 == null) {
                h_2.F("r");
                throw null;
            }
            Group tryNowGroup = binding2.tryNowGroup;
            int tryNow = (!isTryNow) ? 4 : 0;
            tryNowGroup.setVisibility(tryNow);

            DialogFrameUpdateBinding binding3 = dialog.binding;
            if (binding3 == null) {
                h_2.F("r");
                throw null;
            }
            Group lockedGroup = binding3.lockedGroup;
            int showLocked = !show2 ? 4 : 0;
            lockedGroup.setVisibility(showLocked);
        }

        return UnitValue.INSTANCE;
    }
}
