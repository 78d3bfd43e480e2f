package androidx.core.content.res;

import com.prilaren.camcorder.camerakit.frag.ImageVideoCameraFragment;

/**
 * A camera screen's work with one number, picked by kind. Kind 4 shows a recording's elapsed
 * seconds (RecordStateVM.recordingState) on ImageVideoCameraFragment's hour, minute and second
 * texts, two digits each. Kind 3 (CameraFragmentCallback.onProgress, the camera view's focus
 * codes) has no known body yet and does nothing.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public a_2(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                ImageVideoCameraFragment fragment = (ImageVideoCameraFragment) target;
                long seconds = value;
                fragment.getHourText().setText(ImageVideoCameraFragment.Companion.formatTwoDigits(seconds / 3600));
                fragment.getMinText().setText(ImageVideoCameraFragment.Companion.formatTwoDigits(seconds / 60 % 60));
                fragment.getSecText().setText(ImageVideoCameraFragment.Companion.formatTwoDigits(seconds % 60));
                break;
            }
            default:
                break;
        }
    }
}
