/*
 * Decides, per mode, whether a startup step applies for an EmptyFragment, and for the three dialog
 * modes also navigates to that dialog and records it as shown. Mode 0 asks the camera view model
 * whether a camera permission request is displayable. Mode 1 handles the Halloween dialog, mode 2
 * the update dialog and any other mode the frame-update dialog. The modes share flags in
 * AppDataStore and the static AppDataStore.isLaunchedOnce and isFirstLaunch, which let an earlier
 * dialog block later ones for the rest of the process. The Context argument is not read.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.content.Context;

import androidx.navigation.fragment.FragmentKt;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.vm.CameraVM;
import com.prilaren.camcorder.channel.ChannelHub;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.halloween.HalloweenConfigRepository;
import com.prilaren.camcorder.helper.NetworkStateHelper;
import com.prilaren.camcorder.util.ktx.NavControllerKt;

import java.io.File;

import permission.PermissionType;
import app.filter.ContextFilter;
import app.permission.PermissionRequest;

public final class EmptyFragmentCheck implements ContextFilter {
    public final int mode;
    public final EmptyFragment fragment;
    public EmptyFragmentCheck(EmptyFragment emptyFragment, int checkMode) {
        mode = checkMode;
        fragment = emptyFragment;
    }

    @Override
    public final boolean accept(Context context) {
        int m = mode;
        boolean shouldShow = false;
        EmptyFragment emptyFragment = fragment;
        boolean shouldShowHalloween = false;
        switch (m) {
            case 0:
                h_2.g(emptyFragment, "this$0");
                ChannelHub channelHub = ChannelHub.instance;
                channelHub.bridge.getClass();
                // The result depends only on this request, which names the CAMERA permission type.
                return emptyFragment.getCameraVM().isDisplayable(new PermissionRequest(0, PermissionType.CAMERA, null, null, 25));

            case 1:
                h_2.g(emptyFragment, "this$0");
                AppDataStore appDataStore2 = AppDataStore.instance;
                // Needs all of the following: a network connection, the Halloween flag still
                // unset, an active Halloween config and more than one launch, so a first launch
                // with count 1 never shows it.
                if (NetworkStateHelper.INSTANCE.isNetworkConnected() && !appDataStore2.getBoolean("has_show_halloween_dialog", false)) {
                    HalloweenConfigRepository.INSTANCE.getClass();
                    if (HalloweenConfigRepository.isHalloweenActive() && appDataStore2.getLaunchCount() > 1) {
                        shouldShowHalloween = true;
                    }
                }
                boolean halloweenResult = shouldShowHalloween;
                if (halloweenResult) {
                    // The flag is written before navigating, so the dialog is not offered again,
                    // and isLaunchedOnce then stops the update and frame-update checks for the
                    // rest of the process.
                    appDataStore2.putBoolean("has_show_halloween_dialog", true);
                    AppDataStore.isLaunchedOnce = true;
                    NavControllerKt.navigateById(FragmentKt.findNavController(emptyFragment), R.id.action_global_halloweenDialog);
                }
                return halloweenResult;

            case 2:
                h_2.g(emptyFragment, "this$0");
                AppDataStore appDataStore1 = AppDataStore.instance;
                // With no network, shouldShow stays false. If the Halloween dialog was never shown
                // while Halloween is active, this check yields to it. Otherwise the update dialog
                // needs isLaunchedOnce false, its own flag unset and a launch count above 1.
                if (NetworkStateHelper.INSTANCE.isNetworkConnected()) {
                    if (appDataStore1.getBoolean("has_show_halloween_dialog", false)) {
                        shouldShow = !AppDataStore.isLaunchedOnce && !appDataStore1.getBoolean("has_show_update_dialog", false) && appDataStore1.getLaunchCount() > 1;
                    } else {
                        HalloweenConfigRepository.INSTANCE.getClass();
                        if (HalloweenConfigRepository.isHalloweenActive()) {
                            shouldShow = false;
                        } else {
                            shouldShow = !AppDataStore.isLaunchedOnce && !appDataStore1.getBoolean("has_show_update_dialog", false) && appDataStore1.getLaunchCount() > 1;
                        }
                    }
                }
                boolean z = shouldShow;
                File file = emptyFragment.getUpdateBgFile();
                // The result is shouldShow alone; a missing update background file only stops the
                // flag write and the navigation.
                if (shouldShow && file.exists()) {
                    appDataStore1.putBoolean("has_show_update_dialog", true);
                    // Setting isFirstLaunch keeps the frame-update check from firing later in this
                    // same process.
                    AppDataStore.isFirstLaunch = true;
                    NavControllerKt.navigateById(FragmentKt.findNavController(emptyFragment), R.id.action_global_cameraUpdateDialog);
                }
                return z;

            default:
                h_2.g(emptyFragment, "this$0");
                AppDataStore appDataStore = AppDataStore.instance;
                if (NetworkStateHelper.INSTANCE.isNetworkConnected()) {
                    if (appDataStore.getBoolean("has_show_halloween_dialog", false)) {
                        // Unlike the update check, this one needs the update flag already set and
                        // isFirstLaunch false, so it can only follow an update dialog shown in an
                        // earlier process. Example: network up, launch count 3, Halloween and
                        // update flags set from before, frame flag unset and neither static set
                        // gives shouldShow true.
                        shouldShow = !AppDataStore.isLaunchedOnce && appDataStore.getBoolean("has_show_update_dialog", false) && !AppDataStore.isFirstLaunch && !appDataStore.getBoolean("has_show_frame_update_dialog", false) && appDataStore.getLaunchCount() > 1;
                    } else {
                        HalloweenConfigRepository.INSTANCE.getClass();
                        if (HalloweenConfigRepository.isHalloweenActive()) {
                            shouldShow = false;
                        } else {
                            shouldShow = !AppDataStore.isLaunchedOnce && appDataStore.getBoolean("has_show_update_dialog", false) && !AppDataStore.isFirstLaunch && !appDataStore.getBoolean("has_show_frame_update_dialog", false) && appDataStore.getLaunchCount() > 1;
                        }
                    }
                }
                boolean z3 = shouldShow;
                File updateBgFile = emptyFragment.getUpdateBgFile();
                if (shouldShow && updateBgFile.exists()) {
                    // Only the frame flag is recorded here; no static flag changes.
                    appDataStore.putBoolean("has_show_frame_update_dialog", true);
                    NavControllerKt.navigateById(FragmentKt.findNavController(emptyFragment), R.id.action_global_frameUpdateDialog);
                }
                return z3;
        }
    }
}
