/*
 * Routes clicks on the media picker screen to MediaActivity, with the action code picking the
 * handler: going back, toggling, confirming the current selection, or launching the permission
 * request.
 */
package app.album;

import android.view.View;

import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.camcorder.album.MediaActivity;

import picker.PickerInput;

public class MediaClickListener implements View.OnClickListener {
    /**
     * 0 goes back, 1 and 2 both toggle, 3 confirms the selection, and any other value launches the
     * permission launcher.
     */
    private final int action;
    private final MediaActivity activity;

    public MediaClickListener(MediaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                MediaActivity a = activity;
                a.onBackPressed();
                break;
            }
            case 1: {
                MediaActivity a = activity;
                a.onToggleClick();
                break;
            }
            case 2: {
                MediaActivity a = activity;
                a.onToggleClick();
                break;
            }
            case 3: {
                MediaActivity a = activity;
                // A true result from p0_2.h.z(1000L) drops the click, so onMediaSelected is not
                // reached.
                if (p0_2.h.z(1000L)) {
                    return;
                }
                a.onMediaSelected(a.selectedMedias);
                break;
            }
            default: {
                MediaActivity a = activity;
                // The launcher may be null, in which case the click does nothing.
                if (a.permissionLauncher != null) {
                    a.permissionLauncher.launch(PickerInput.INSTANCE);
                }
            }
        }
    }
}
