package androidx.camera.core.impl;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

/**
 * A screen's follow-up work, picked by kind. Kinds 25 and 26 run once the privacy policy is
 * accepted (PrivacyPolicyAgreeDialog, PrivacyPolicyConfirmDialog) and close the dialog by
 * navigating up, as the confirm dialog's own accept does. Kind 21 (CameraActivity after a failed
 * recording), 22 (SlideCameraExportFragment at the export's end) and 24 (a DebugDialog action)
 * have no known body yet and do nothing.
 */
public final class i_2 implements Runnable {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25:
            case 26:
                FragmentKt.findNavController((Fragment) target).navigateUp();
                break;
            default:
                break;
        }
    }
}
