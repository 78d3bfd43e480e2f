/*
 * Reacts to values collected from a flow. The type code fixed at construction decides what each
 * value means: 0 treats it as a newly chosen camera, 1 as a permission request, 2 as a boolean for
 * the camera menu, and any other code as a camera list. Every branch ends by returning g8.y_2.a.
 */
package com.prilaren.camcorder.activity.camera;

import androidx.navigation.NavController;

import analytics.EventLogger;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.manager.CameraManager;
import com.prilaren.camcorder.camerakit.vm.RecordStateVM;
import com.prilaren.camcorder.data.AppDataStore;
import com.prilaren.camcorder.model.camera.AnalogCamera;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.permission.PermissionRequest;

/**
 * One instance serves one flow, so the cast in the chosen branch must match what that flow emits,
 * or emit throws ClassCastException.
 */
public final class CameraActivityFlowCollector implements FlowCollector {
	public final int type;
	public final CameraActivity activity;

	public CameraActivityFlowCollector(CameraActivity cameraActivity, int type) {
		this.type = type;
		this.activity = cameraActivity;
	}

	@Override // kotlinx.coroutines.flow.FlowCollector
	public final Object emit(Object obj, Continuation continuation) {
		g8.y_2 unit = g8.y_2.a;
		switch (this.type) {
			case 0: {
				AnalogCamera analogCamera = (AnalogCamera) obj;
				int defaultFlags = CameraActivity.DEFAULT_FLAGS;
				this.activity.getClass();
				CameraManager cameraManager = CameraManager.instance;
				AppDataStore appDataStore = AppDataStore.instance;
				String lastCameraId = appDataStore.getLastCameraId();
				cameraManager.getClass();
				// The previous camera is looked up before the new id is stored under
				// "last_camera", so the comparison below sees what was stored before this value
				// arrived.
				AnalogCamera lastCamera = cameraManager.findCameraById(lastCameraId);
				String ID = analogCamera.getId();
				h_2.g(ID, "value");
				appDataStore.putString("last_camera", ID);
				// Classes are compared, not ids. Switching between two cameras of the same class
				// only records the new id, while a class change sets flash mode 1003 and reloads
				// the camera.
				if (analogCamera.getClass() != lastCamera.getClass()) {
					((RecordStateVM) this.activity.recordStateVM.getValue()).setFlashMode(1003);
					this.activity.reloadCamera();
				}
				return unit;
			}
			case 1: {
				PermissionRequest request = (PermissionRequest) obj;
				int defaultFlags = CameraActivity.DEFAULT_FLAGS;
				this.activity.handlePermission(request);
				return unit;
			}
			case 2:
				if (((Boolean) obj).booleanValue()) {
					int defaultFlags = CameraActivity.DEFAULT_FLAGS;
					this.activity.getClass();
					EventLogger.logEvent("\u9996\u9875_\u70b9\u51fb\u76f8\u673a\u83dc\u5355");
					NavController navController = this.activity.getNavController();
					if (navController != null) {
						// A null controller or any exception from navigate leaves the current
						// screen unchanged, and the event above is logged either way.
						try {
							navController.navigate(R.id.action_emptyFragment_to_cameraPanel);
						} catch (Exception e) {
						}
					}
				} else {
					int defaultFlags = CameraActivity.DEFAULT_FLAGS;
					this.activity.getClass();
				}
				return unit;
			default: {
				List<AnalogCamera> list = (List) obj;
				// An empty list is ignored; otherwise only the first camera is selected, so
				// emitting [A, B] selects A.
				if (!((Collection) list).isEmpty()) {
					String ID2 = list.get(0).getId();
					int defaultFlags = CameraActivity.DEFAULT_FLAGS;
					this.activity.selectCamera(ID2);
				}
				return unit;
			}
		}
	}
}
