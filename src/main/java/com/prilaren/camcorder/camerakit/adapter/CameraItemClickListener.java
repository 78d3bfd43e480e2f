/*
 * Handles a tap on a camera item and routes it by the mode of the FragmentTask behind the
 * adapter's select listener. Mode 0 serves a camera panel: it logs a stat event, sends locked
 * record-to-unlock cameras to an unlock screen, and sends cameras without the demo flag to
 * navigateToCamera. Other cameras pass a VIP/trial gate before being downloaded or selected. Any
 * other mode serves an edit camera panel: it sets the preview and demo flags itself, reports
 * navigation through EditNavigationVM events, and does not count remaining trials. In both modes
 * the download state is refreshed before it is read.
 */
package com.prilaren.camcorder.camerakit.adapter;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;

import app.braretor.CameraSelectListener;

import download.DownloadState;

import com.google.android.gms.internal.measurement.p0_2;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.camerakit.manager.TrailManager;
import com.prilaren.camcorder.camerakit.manager.TrialCameraRegistry;
import com.prilaren.camcorder.camerakit.manager.UnlockedCameraRegistry;
import com.prilaren.camcorder.camerakit.view.CameraDownloadSuspend;
import com.prilaren.camcorder.camerakit.view.CameraPanel;
import com.prilaren.camcorder.camerakit.view.CameraPanelDirections$ActionCameraPanelToCameraDetailFragment;
import com.prilaren.camcorder.camerakit.view.CameraPanelDirections$ActionCameraPanelToRecordToUnlockFragment;
import com.prilaren.camcorder.camerakit.view.FragmentTask;
import com.prilaren.camcorder.data.PopDataStore;
import com.prilaren.camcorder.edit.fragment.CameraStateLoader;
import com.prilaren.camcorder.edit.fragment.EditCameraPanel;
import com.prilaren.camcorder.edit.vm.EditNavigationVM;
import com.prilaren.camcorder.fragment.BaseFragment;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.purchase.VipStatusProvider;
import com.prilaren.camcorder.util.ktx.NavControllerKt;

import kotlinx.coroutines.i0_2;
import analytics.EventLogger;
import stats.StatEvent;

public final class CameraItemClickListener implements View.OnClickListener {
    public final AnalogCamera camera;
    public final CameraAdapter adapter;

    public CameraItemClickListener(CameraAdapter cameraAdapter, AnalogCamera analogCamera, int i) {
        this.adapter = cameraAdapter;
        this.camera = analogCamera;
    }

    @Override
    public final void onClick(View view) {
        AnalogCamera camera = this.camera;
        CameraAdapter adapter = this.adapter;
        // Either check returning true ends the tap with no effect.
        if (p0_2.h.z(300L) || CameraAdapter.isCameraSelected(adapter, camera)) {
            return;
        }
        // Without a listener the tap does nothing.
        CameraSelectListener selectListener = adapter.cameraSelectListener;
        if (selectListener != null) {
            // The listener must be a FragmentTask, and its fragment a CameraPanel in mode 0 or an
            // EditCameraPanel otherwise; anything else fails a cast.
            final FragmentTask parentFragment = (FragmentTask) selectListener;
            BaseFragment fragment = parentFragment.fragment;
            // 0: camera panel, otherwise: edit camera panel
            switch (parentFragment.mode) {
                case 0:
                    // The event name is the fixed prefix followed directly by the camera id, with
                    // no separator.
                    String event = "相机_" + camera.getId();
                    EventLogger.track(new StatEvent(event, "cam_frame", "oldreel_android_cn", "1.0"));
                    // Both conditions must hold, so a record-to-unlock camera already in the
                    // unlocked registry falls through to the normal flow below.
                    if (camera.getRecordToUnlock() && !UnlockedCameraRegistry.isUnlocked(camera)) {
                        CameraPanel cameraPanel = (CameraPanel) fragment;
                        cameraPanel.getClass();
                        NavControllerKt.navigateByDirections(
                                FragmentKt.findNavController(cameraPanel),
                                new CameraPanelDirections$ActionCameraPanelToRecordToUnlockFragment(camera.getId())
                        );
                        // Logged after navigating, under the same event name the edit branch uses.
                        EventLogger.logEvent("激励弹窗上锁_" + camera.getId() + "_拉起");
                        
                    }
                    else {
                        PopDataStore popDataStore = PopDataStore.instance;
                        if (popDataStore.hasGotoDemo(camera.getId())) {
                            // Premium camera: check first
                            boolean needVipDialog = false;

                            // The dialog is needed only for a pro camera when the user is not VIP
                            // and no usable trial exists. For example, a trial camera with 0
                            // remaining trials gets the detail screen, while the same camera with
                            // 2 remaining proceeds. Non-pro cameras always proceed.
                            if (camera.getPro()) {
                                com.prilaren.camcorder.purchase.VipStatusManager vipProvider = VipStatusProvider.instance;
                                if (!vipProvider.isVip()
                                        && !(TrialCameraRegistry.isTrialCamera(camera.getId())
                                            && TrailManager.getRemainingTrials(camera.getId()) > 0)) {
                                    needVipDialog = true;
                                }
                            }

                            if (needVipDialog) {
                                CameraPanel cameraPanel = (CameraPanel) fragment;
                                cameraPanel.getClass();
                                // Only navigates; nothing is selected or downloaded on this path.
                                NavControllerKt.navigateByDirections(
                                        FragmentKt.findNavController(cameraPanel),
                                        new CameraPanelDirections$ActionCameraPanelToCameraDetailFragment(camera.getId())
                                );
                            }
                            else {
                                CameraManager cameraManager = CameraManager.instance;
                                // The refresh must come first so that the checks below see the
                                // current state. States other than FAIL and SUCCESS, such as ING,
                                // match neither branch, so a tap during a running download starts
                                // nothing new.
                                cameraManager.refreshDownloadState(camera);
                                if (camera.getDownloadState() == DownloadState.FAIL) {
                                    // Retry the failed download
                                    CameraPanel cameraPanel = (CameraPanel) fragment;
                                    cameraPanel.setCamera(camera);
                                    // The camera is marked ING and its row refreshed before the
                                    // download work is started, so the row shows the new state at
                                    // once. The work is handed over with the panel's lifecycle
                                    // scope.
                                    camera.setDownloadState(DownloadState.ING);
                                    cameraPanel.getAdapter().refreshCameraItem(camera, 1);
                                    i0_2.u(LifecycleOwnerKt.getLifecycleScope(cameraPanel), null, null, new CameraDownloadSuspend(camera, cameraPanel, true), 3);
                                }
                                else if (camera.getDownloadState() == DownloadState.SUCCESS) {
                                    CameraPanel cameraPanel = (CameraPanel) fragment;
                                    cameraPanel.getViewModel().selectCamera(camera);
                                    // Recorded only after the view model has selected the camera.
                                    popDataStore.markCameraUsed(camera.getId());
                                }
                            }
                        }
                        else {
                            // Cameras without the demo flag are never selected or downloaded here;
                            // navigateToCamera takes over.
                            CameraPanel cameraPanel = (CameraPanel) fragment;
                            cameraPanel.navigateToCamera(camera);
                        }
                    }
                    break;
                default:
                    // Locked record-to-unlock cameras are handled first, so the flag writes below
                    // run only for cameras that are usable.
                    if (camera.getRecordToUnlock() && !UnlockedCameraRegistry.isUnlocked(camera)) {
                        // 如果是上锁的激励相机
                        EditCameraPanel cameraPanel = (EditCameraPanel) fragment;
                        cameraPanel.getClass();
                        EventLogger.logEvent("激励弹窗上锁_" + camera.getId() + "_拉起");
                        // Instead of navigating directly, the camera id is emitted for the edit
                        // navigation flow to act on.
                        cameraPanel.getEditNavigationVM().getNavigateToEditEvents().tryEmit(camera.getId());
                    }
                    else {
                        // Mark preview and demo as seen
                        final PopDataStore popDataStore = PopDataStore.instance;
                        // Each flag is written only if unset. The key is the prefix joined to the
                        // id with no separator, e.g. id c1 gives has_play_camera_previewc1.
                        if (!popDataStore.hasPlayCameraPreview(camera.getId())) {
                            popDataStore.putBoolean("has_play_camera_preview".concat(camera.getId()), true);
                        }
                        if (!popDataStore.hasGotoDemo(camera.getId())) {
                            popDataStore.putBoolean("has_goto_demo".concat(camera.getId()), true);
                        }

                        EditCameraPanel cameraPanel = (EditCameraPanel) fragment;
                        // Redraws the row after the flags change, whatever the outcome below.
                        cameraPanel.getCameraAdapter().refreshCameraItem(camera, 1);
                        boolean needVipDialog = false;

                        // Unlike the camera panel, any trial camera passes here whatever its
                        // remaining count; only a non-VIP user on a pro, non-trial camera is sent
                        // back.
                        if (camera.getPro()) {
                            com.prilaren.camcorder.purchase.VipStatusManager vipProvider = VipStatusProvider.instance;
                            if (!vipProvider.isVip()
                                    && !TrialCameraRegistry.isTrialCamera(camera.getId())) {
                                needVipDialog = true;
                            }
                        }

                        if (needVipDialog) {
                            cameraPanel.getEditNavigationVM().getNavigateBackEvents().tryEmit(camera.getId());
                        }
                        else {
                            CameraManager cameraManager = CameraManager.instance;
                            // As in the panel branch, the refresh precedes the checks, and other
                            // states such as ING do nothing.
                            cameraManager.refreshDownloadState(camera);
                            if (camera.getDownloadState() == DownloadState.FAIL) {
                                // Retry the failed download
                                cameraPanel.setCurrentCamera(camera);
                                camera.setDownloadState(DownloadState.ING);
                                cameraPanel.getCameraAdapter().refreshCameraItem(camera, 1);
                                i0_2.u(LifecycleOwnerKt.getLifecycleScope(cameraPanel), null, null, new CameraStateLoader(camera, cameraPanel), 3);
                            }
                            else if (camera.getDownloadState() == DownloadState.SUCCESS) {
                                // Applied directly; unlike mode 0, no usage mark is written.
                                cameraPanel.applyCamera(camera);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
