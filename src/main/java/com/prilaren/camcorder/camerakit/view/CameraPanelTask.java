/*
 * Runs one of two deferred actions on a CameraPanel, chosen by taskId. Id 0 shows the frame panel.
 * Any other id scrolls the camera list to the panel's centre position.
 */
package com.prilaren.camcorder.camerakit.view;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.PanelCameraBinding;

public final class CameraPanelTask implements Runnable {

    public final int taskId;
    public final CameraPanel panel;

    public CameraPanelTask(CameraPanel panel, int taskId) {
        this.taskId = taskId;
        this.panel = panel;
    }


    @Override
    public final void run() {
        CameraPanel panel = this.panel;
        int taskId = this.taskId;
        switch (taskId) {
            case 0:
                int width = CameraPanel.ITEM_WIDTH;
                h_2.g(panel, "this$0");
                panel.showFramePanel();
                break;

            default:
                // The binding must exist by the time run executes; a null binding ends in an
                // exception, not a silent skip.
                PanelCameraBinding binding = panel.binding;
                if (binding != null) {
                    // centerItemPosition is read when the task runs, not when it is created, so
                    // later changes to the field are picked up.
                    int centerPosition = panel.centerItemPosition;
                    binding.cameraList.scrollToPosition(centerPosition);
                } else {
                    h_2.F("r");
                    throw null;
                }
                break;
        }
    }
}
