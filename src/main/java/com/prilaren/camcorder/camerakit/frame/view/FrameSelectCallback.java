/*
 * Handles a frame picked in the list. Free frames, and any frame for a VIP user, are applied at
 * once. A pro frame for a non-VIP user is parked on the panel, and the purchase screen opens
 * instead.
 */
package com.prilaren.camcorder.camerakit.frame.view;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.prilaren.camcorder.camerakit.view.CameraPanelDirections$ActionCameraPanelToNavPurchase;
import com.prilaren.camcorder.model.frame.CameraFrame;
import com.prilaren.camcorder.purchase.VipStatusProvider;
import com.prilaren.camcorder.util.ktx.NavControllerKt;

import callback.FrameSelectListener;

public final class FrameSelectCallback implements FrameSelectListener {
    public final FramePanel this$0;

    public FrameSelectCallback(FramePanel framePanel) {
        this.this$0 = framePanel;
    }

    @Override
    public final void onFrameSelected(CameraFrame cameraFrame) {
        if (!cameraFrame.getPro() || VipStatusProvider.instance.isVip()) {
            this.this$0.selectFrame(cameraFrame);
            return;
        }
        FramePanel framePanel = this.this$0;
        // The frame is kept in pendingFrame with scrollPending set rather than applied, so nothing
        // is selected while the purchase screen opens.
        framePanel.scrollPending = true;
        framePanel.pendingFrame = cameraFrame;
        NavController findNavController = FragmentKt.findNavController(framePanel);
        StringBuilder sb = new StringBuilder();
        // The purchase source tag is 会员边框, then the frame id, then _内购; a frame with id 12 gives
        // 会员边框12_内购.
        sb.append("会员边框");
        sb.append(cameraFrame.getId());
        sb.append("_内购");
        NavControllerKt.navigateByDirections(findNavController, new CameraPanelDirections$ActionCameraPanelToNavPurchase(sb.toString()));
    }
}
