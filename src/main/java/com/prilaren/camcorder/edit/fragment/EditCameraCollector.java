/*
 * Reacts to values emitted by the edit camera panel's flows and pushes them into that panel's
 * adapters and views; the constructor's type decides how each emitted value is read. Lists replace
 * the camera or frame adapter's data, and a chosen camera or frame is selected and scrolled into
 * view. The panel type toggles which list, dot and tab is shown, the P value sets pro state on
 * both adapters, and a boolean or a list size adjusts the apply-to-all control. Every view access
 * goes through the panel's binding, and a null binding ends the call with an exception rather than
 * skipping it. Each instance handles one kind of value, because type is final.
 */
package com.prilaren.camcorder.edit.fragment;

import android.view.View;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.adapter.CameraAdapter;
import com.prilaren.camcorder.camerakit.frame.adapter.FrameAdapter;
import com.prilaren.camcorder.databinding.FragmentEditCameraBinding;
import com.prilaren.camcorder.edit.vm.EditPanelType;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.camera.CommonCamera;
import com.prilaren.camcorder.model.frame.CameraFrame;
import com.prilaren.camcorder.model.p.P;
import com.prilaren.camcorder.model.p.PKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EditCameraCollector implements FlowCollector {
    /**
     * Fixed at construction and read by emit, submitCameraList and onCameraChanged to pick a
     * branch: 0 camera list, 1 frame list, 2 selected camera, 3 selected frame, 4 panel type, 5 P
     * value, 6 apply-to-all flag, 7 camera refresh, anything else a list whose size matters.
     */
    public final int type;
    public final EditCameraPanel panel;

    public EditCameraCollector(EditCameraPanel editCameraPanel, int i) {
        this.type = i;
        this.panel = editCameraPanel;
    }

    /**
     * Shared by types 2 and 7. Type 2 selects the camera and scrolls to it, and every other type
     * refreshes that camera's item by passing 4 to refreshCameraItem.
     */
    public final Object onCameraChanged(AnalogCamera analogCamera) {
        Unit unit = Unit.INSTANCE;
        EditCameraPanel editCameraPanel = this.panel;
        switch (this.type) {
            case 2:
                int selectedCamera = editCameraPanel.getCameraAdapter().setSelectedCamera(analogCamera);
                // The position returned by setSelectedCamera is scrolled to only when it is zero
                // or more; a negative result leaves the list where it is.
                if (selectedCamera >= 0) {
                    FragmentEditCameraBinding fragmentEditCameraBinding = editCameraPanel.binding;
                    // When the binding is null, the h_2.F call is followed by throw, so this path
                    // never returns normally.
                    if (fragmentEditCameraBinding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    fragmentEditCameraBinding.rvCamera.smoothScrollToPosition(selectedCamera);
                }
                return unit;
            default:
                editCameraPanel.getCameraAdapter().refreshCameraItem(analogCamera, 4);
                return unit;
        }
    }

    /**
     * Shared by types 0 and 1. Type 0 feeds the camera adapter, and every other type (1 from emit)
     * replaces the frame adapter's frames.
     */
    public final Object submitCameraList(List list) {
        Unit unit = Unit.INSTANCE;
        List cameras;
        EditCameraPanel editCameraPanel = this.panel;
        switch (this.type) {
            case 0:
                CameraAdapter cameraAdapter = editCameraPanel.getCameraAdapter();
                // With fitEnabled the full list is used as given; otherwise a new filtered list is
                // built, so the emitted list is left unchanged.
                if (editCameraPanel.getEditVM().fitEnabled) {
                    cameras = list;
                } else {
                    // Only cameras that support photo mode are offered here
                    Iterable iterable = (Iterable) list;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        CommonCamera commonCamera = (CommonCamera) obj;
                        if (commonCamera.getSupportPhotoMode()) {
                            arrayList.add(obj);
                        }
                    }
                    cameras = arrayList;
                }
                cameraAdapter.getClass();
                h_2.g(cameras, "value");
                // The whole camera list is replaced, followed by a full data-set notification
                // rather than per-item updates.
                cameraAdapter.setCameras(cameras);
                cameraAdapter.notifyDataSetChanged();
                return unit;
            default:
                FrameAdapter frameAdapter = editCameraPanel.getFrameAdapter();
                frameAdapter.getClass();
                h_2.g(list, "value");
                // The frames field is assigned directly, so the adapter holds the emitted list
                // itself until the next emission.
                frameAdapter.frames = list;
                frameAdapter.notifyDataSetChanged();
                return unit;
        }
    }

    /**
     * Entry point for each emitted value. The cast in each branch assumes the flow matches this
     * instance's type, so a mismatched flow would fail at the cast.
     */
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        EditCameraPanel editCameraPanel = this.panel;
        switch (i) {
            // Types 0 and 1 take the same call here; submitCameraList branches on type again to
            // choose the camera or frame adapter.
            case 0:
                submitCameraList((List) obj);
                break;
            case 1:
                submitCameraList((List) obj);
                break;
            case 2:
                onCameraChanged((AnalogCamera) obj);
                break;
            case 3:
                // selectFrame returns a position; the frame list scrolls there only when it is
                // zero or more.
                int position = editCameraPanel.getFrameAdapter().selectFrame((CameraFrame) obj);
                if (position >= 0) {
                    FragmentEditCameraBinding fragmentEditCameraBinding = editCameraPanel.binding;
                    if (fragmentEditCameraBinding == null) {
                        h_2.F("r");
                        throw null;
                    }
                    fragmentEditCameraBinding.rvFrame.smoothScrollToPosition(position);
                    break;
                }
                break;
            case 4:
                // CAMERA shows the camera list and camera dot and selects the camera tab, while
                // FRAME does the same for the frame side. Any other panel type hides all four
                // views and deselects both tabs.
                EditPanelType editPanelType = (EditPanelType) obj;
                FragmentEditCameraBinding fragmentEditCameraBinding2 = editCameraPanel.binding;
                if (fragmentEditCameraBinding2 == null) {
                    h_2.F("r");
                    throw null;
                }
                View recyclerView = fragmentEditCameraBinding2.rvCamera;
                h_2.f(recyclerView, "rvCamera");
                EditPanelType editPanelType2 = EditPanelType.CAMERA;
                int i2 = 0;
                boolean z = true;
                // Visibility 4 is View.INVISIBLE, which keeps the view's layout space, and 0 is
                // View.VISIBLE.
                recyclerView.setVisibility(editPanelType != editPanelType2 ? 4 : 0);
                FragmentEditCameraBinding fragmentEditCameraBinding3 = editCameraPanel.binding;
                if (fragmentEditCameraBinding3 == null) {
                    h_2.F("r");
                    throw null;
                }
                View recyclerView2 = fragmentEditCameraBinding3.rvFrame;
                h_2.f(recyclerView2, "rvFrame");
                recyclerView2.setVisibility(editPanelType != EditPanelType.FRAME ? 4 : 0);
                FragmentEditCameraBinding fragmentEditCameraBinding4 = editCameraPanel.binding;
                if (fragmentEditCameraBinding4 == null) {
                    h_2.F("r");
                    throw null;
                }
                View imageView = fragmentEditCameraBinding4.ivCameraDot;
                h_2.f(imageView, "ivCameraDot");
                imageView.setVisibility(editPanelType != editPanelType2 ? 4 : 0);
                FragmentEditCameraBinding fragmentEditCameraBinding5 = editCameraPanel.binding;
                if (fragmentEditCameraBinding5 == null) {
                    h_2.F("r");
                    throw null;
                }
                View imageView2 = fragmentEditCameraBinding5.ivFrameDot;
                h_2.f(imageView2, "ivFrameDot");
                imageView2.setVisibility(editPanelType == EditPanelType.FRAME ? 0 : 4);
                FragmentEditCameraBinding fragmentEditCameraBinding6 = editCameraPanel.binding;
                if (fragmentEditCameraBinding6 == null) {
                    h_2.F("r");
                    throw null;
                }
                // z starts true and becomes false for any panel type other than CAMERA; i2 below
                // plays the same role for FRAME.
                if (editPanelType != editPanelType2) {
                    z = false;
                }
                fragmentEditCameraBinding6.cameraTab.setSelected(z);
                FragmentEditCameraBinding fragmentEditCameraBinding7 = editCameraPanel.binding;
                if (fragmentEditCameraBinding7 == null) {
                    h_2.F("r");
                    throw null;
                }
                if (editPanelType == EditPanelType.FRAME) {
                    i2 = 1;
                }
                fragmentEditCameraBinding7.frameTab.setSelected(i2 != 0);
                break;
            case 5:
                // Both adapters take their pro state from the same PKt.isPro result, and each gets
                // a full refresh.
                P p = (P) obj;
                CameraAdapter cameraAdapter = editCameraPanel.getCameraAdapter();
                cameraAdapter.setUnlocked(PKt.isPro(p));
                cameraAdapter.notifyDataSetChanged();
                boolean pro = PKt.isPro(p);
                FrameAdapter frameAdapter = editCameraPanel.getFrameAdapter();
                frameAdapter.isProUser = pro;
                frameAdapter.notifyDataSetChanged();
                break;
            case 6:
                // The emitted boolean becomes the selected state of the apply-to-all control.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FragmentEditCameraBinding fragmentEditCameraBinding8 = editCameraPanel.binding;
                if (fragmentEditCameraBinding8 == null) {
                    h_2.F("r");
                    throw null;
                }
                fragmentEditCameraBinding8.clApplyToAll.setSelected(booleanValue);
                break;
            case 7:
                // Type 7 reaches the refreshCameraItem branch of onCameraChanged, because only
                // type 2 selects and scrolls.
                onCameraChanged((AnalogCamera) obj);
                break;
            default:
                // Every type not listed above expects an ArrayList. The apply-to-all control is
                // hidden when it holds exactly one item: a size of 1 gives INVISIBLE, and sizes 0
                // or 3 give VISIBLE.
                ArrayList arrayList = (ArrayList) obj;
                FragmentEditCameraBinding fragmentEditCameraBinding9 = editCameraPanel.binding;
                if (fragmentEditCameraBinding9 == null) {
                    h_2.F("r");
                    throw null;
                }
                View constraintLayout = fragmentEditCameraBinding9.clApplyToAll;
                h_2.f(constraintLayout, "clApplyToAll");
                constraintLayout.setVisibility(arrayList.size() == 1 ? 4 : 0);
                break;
        }
        return unit;
    }
}
