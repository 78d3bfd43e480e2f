/*
 * Handles clicks in the folder fragment, with one listener per control chosen by the action code.
 * Action 0 forwards a confirm to the hosting MediaActivity. Actions 1 and 2 act only when the
 * current type is not VIDEO or not IMAGE respectively, and call switchMediaType. Each refuses with
 * a toast while media is already selected, and action 2 also refuses when the activity rules out
 * photo editing. After a switch, the new type is copied into the activity's album config and a
 * MediaLoadedCallback waits for the preloaded media.
 */
package app.album;

import android.view.View;

import com.changpeng.oldreel.dv.R;
import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.album.bean.MediaType;
import com.prilaren.album.helper.AlbumPreLoadHelper;
import com.prilaren.camcorder.album.FolderFragment;
import com.prilaren.camcorder.album.MediaActivity;
import com.prilaren.camcorder.view.toast.RepeatToastView;

import host.FolderHost;
import app.work.BillingCallback;

public class FolderClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 confirms, 1 is the VIDEO side, 2 is the IMAGE side, and any
     * other value calls animatePanel.
     */
    private final int action;
    private final FolderFragment fragment;

    public FolderClickListener(FolderFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final FolderFragment f = fragment;
        switch (action) {
            case 0: {
                // When p0_2.h.z(300L) returns true, the click is dropped before any confirm is
                // sent.
                if (p0_2.h.z(300L)) {
                    return;
                }
                // The casts require selectListener to be a FolderHost whose owner is a
                // MediaActivity; with no listener the click does nothing.
                if (f.selectListener != null) {
                    ((MediaActivity) ((FolderHost) f.selectListener).owner).onFolderConfirm();
                }
                break;
            }
            case 1: {
                // A click while the type is already VIDEO does nothing.
                if (f.mediaType != MediaType.VIDEO) {
                    // Types are never mixed: while any media is selected, the type stays unchanged
                    // and only a toast is shown.
                    if (((MediaActivity) f.activityBridge.target).hasSelectedMedia()) {
                        RepeatToastView.show(
                                f.requireContext(),
                                f.getString(R.string.simultaneous_editing_images_and_videos_not_supported),
                                -1,
                                -1,
                                1500
                        );
                    } else {
                        // switchMediaType runs first, so f.mediaType, read below, already holds
                        // the switched type when it is copied into the album config.
                        f.switchMediaType(true);
                        BillingCallback bridge = f.activityBridge;
                        if (bridge != null) {
                            MediaType type = f.mediaType;
                            MediaActivity mediaActivity = (MediaActivity) bridge.target;
                            mediaActivity.albumConfig.mediaType = type;
                            // MediaLoadedCallback hands the loaded bundle to onMediaLoaded, or
                            // calls onMediaLoadFailed when the bundle is null.
                            AlbumPreLoadHelper.ins().waitLoaded(new MediaLoadedCallback(mediaActivity, 1));
                        }
                    }
                }
                break;
            }
            case 2: {
                // Same flow as action 1 but guarded on IMAGE, with one extra check before the
                // switch.
                if (f.mediaType != MediaType.IMAGE) {
                    if (((MediaActivity) f.activityBridge.target).hasSelectedMedia()) {
                        RepeatToastView.show(
                                f.requireContext(),
                                f.getString(R.string.simultaneous_editing_images_and_videos_not_supported),
                                -1,
                                -1,
                                1500
                        );
                    } else if (!((MediaActivity) f.activityBridge.target).isPhotoModeSupported() &&
                            !((MediaActivity) f.activityBridge.target).isFromProjectPage()) {
                        // Shown when the activity reports no photo mode support and was not opened
                        // from the project page; either check passing lets the switch go on.
                        RepeatToastView.show(
                                f.requireContext(),
                                f.getString(R.string.current_camera_not_support_editing_images),
                                -1,
                                -1,
                                1500
                        );
                    } else {
                        // Passes false where action 1 passes true; the remaining steps match
                        // action 1.
                        f.switchMediaType(false);
                        BillingCallback bridge = f.activityBridge;
                        if (bridge != null) {
                            MediaType type = f.mediaType;
                            MediaActivity mediaActivity = (MediaActivity) bridge.target;
                            mediaActivity.albumConfig.mediaType = type;
                            AlbumPreLoadHelper.ins().waitLoaded(new MediaLoadedCallback(mediaActivity, 1));
                        }
                    }
                }
                break;
            }
            default: {
                // MediaPageChangeListener also calls animatePanel, but with false, false, when the
                // pager starts moving.
                f.animatePanel(false, true);
            }
        }
    }
}
