package callback;

import com.prilaren.camcorder.model.frame.CameraFrame;

/** Told which frame was tapped in a frame list. */
public interface FrameSelectListener {
    void onFrameSelected(CameraFrame frame);
}
