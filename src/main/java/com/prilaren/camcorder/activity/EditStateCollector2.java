/*
 * FlowCollector whose emit handles one of four kinds of edit-screen values, chosen by the mode
 * fixed at construction, and returns Unit.INSTANCE from every branch. Mode 0 takes an EditMode and
 * changes several views together: it moves the bottom and top navigation hosts to matching
 * destinations, shows or hides the tab row and sets the root background. Modes 1 and 2 write a
 * camera or frame id into the render data of the current page. That page is found by indexing the
 * EditVM's emptyFramesState list with pageIndexFlow. Any other mode copies the camera view model's
 * current camera and frame ids onto every page when it receives true.
 */
package com.prilaren.camcorder.activity;

import android.graphics.Color;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import analytics.EventLogger;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.ActivityEditBinding;
import com.prilaren.camcorder.edit.vm.EditCameraVM;
import com.prilaren.camcorder.edit.vm.EditMode;
import com.prilaren.camcorder.edit.vm.EditVM;
import com.prilaren.camcorder.edit.vm.AspectRatio;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.frame.CameraFrame;

import app.edit.ProjectRenderData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EditStateCollector2 implements FlowCollector {

    public final EditActivity activity;
    /**
     * Never changes after construction, so each instance handles a single kind of emitted value.
     */
    public final int mode;

    public EditStateCollector2(EditActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    // mode 0: edit tab, 1: selected camera, 2: selected frame, otherwise: apply camera and frame to every page
    @Override
    public Object emit(Object value, Continuation cont) {
        NavHostFragment bottomHost;
        NavController bottomNav;
        NavController topNav;
        NavHostFragment topHost;
        // Each case casts value to the type its mode expects, so a value of the wrong type throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                EditMode mode = (EditMode) value;
                List renderDataList;
                // If the bottom container holds no NavHostFragment, the cast check yields null and
                // the whole mode switch is skipped.
                Fragment f = activity.getSupportFragmentManager().findFragmentById(
                        R.id.edit_bottom_container);
                if (f instanceof NavHostFragment) {
                    bottomHost = (NavHostFragment) f;
                } else {
                    bottomHost = null;
                }
                if (bottomHost != null) {
                    bottomNav = bottomHost.getNavController();
                    if (bottomNav != null) {
                        // The top container is looked up only after the bottom controller is
                        // found, and both must exist before any UI changes.
                        f = activity.getSupportFragmentManager().findFragmentById(
                                R.id.edit_top_container);
                        if (f instanceof NavHostFragment) {
                            topHost = (NavHostFragment) f;
                        } else {
                            topHost = null;
                        }
                        if (topHost != null) {
                            topNav = topHost.getNavController();
                            if (topNav != null) {
                                // Only SIZE, CAMERA and CUT are handled; any other EditMode value
                                // leaves the screen unchanged.
                                switch (mode) {
                                    case SIZE:
                                        // Any exception from navigate, such as an unknown or
                                        // unreachable destination, is swallowed so the view and
                                        // state updates below still run.
                                        try {
                                            bottomNav.navigate(R.id.edit_size_panel);
                                        } catch (Exception ignore) {
                                        }

                                        try {
                                            topNav.navigate(R.id.edit_crop_fragment);
                                        } catch (Exception ignore) {
                                        }

                                        EditActivity editActivity = activity;
                                        EditVM editVM = editActivity.getEditVM();
                                        // Snapshots the current ratio and crop rectangle into the
                                        // EditVM as the crop page opens; the crop rectangle is
                                        // filled with RectF.set, so later changes to the flow's
                                        // RectF do not reach it.
                                        editVM.currentRatio = (AspectRatio) editVM.getRatioFlow().getValue();
                                        editVM.getCropRect().set((RectF) editVM.getCropFlow().getValue());
                                        ActivityEditBinding binding = activity.binding;
                                        if (binding == null) {
                                            h_2.F("r");
                                        }

                                        View xx = binding.editTabContainer;
                                        h_2.f(xx, "editTabContainer");
                                        // The size page hides the tab row and uses background
                                        // #1E1E24, while CAMERA and CUT show the row again with
                                        // #141418.
                                        xx.setVisibility(View.GONE);
                                        ActivityEditBinding Binding = activity.binding;
                                        if (Binding == null) {
                                            h_2.F("r");
                                        }

                                        int yCoord = Color.parseColor("#1E1E24");
                                        Binding.rootLayout.setBackgroundColor(yCoord);

                                        EventLogger.logEditEvent("编辑页_比例页");
                                        // Incremented only in the SIZE case, so each time the size
                                        // page is entered the count goes up by one.
                                        activity.getEditVM().pendingLoads++;
                                        break;
                                    // CAMERA and CUT both open the same top destination and differ
                                    // only in the bottom panel and the event they log.
                                    case CAMERA:
                                        try {
                                            bottomNav.navigate(R.id.edit_camera_panel);
                                        } catch (Exception ignore) {
                                        }

                                        try {
                                            topNav.navigate(R.id.edit_state_fragment);
                                        } catch (Exception ignore) {
                                        }
                                        binding = activity.binding;
                                        if (binding == null) {
                                            h_2.F("r");
                                        }
                                        xx = binding.editTabContainer;
                                        h_2.f(xx, "editTabContainer");
                                        // Restores the tab row that the SIZE case hides.
                                        xx.setVisibility(View.VISIBLE);

                                        Binding = activity.binding;
                                        if (Binding == null) {
                                            h_2.F("r");
                                        }

                                        String xe = "#141418";
                                        yCoord = Color.parseColor(xe);
                                        Binding.rootLayout.setBackgroundColor(yCoord);
                                        EventLogger.logEditEvent("编辑页_相机页");
                                        break;
                                    case CUT:
                                        try {
                                            bottomNav.navigate(R.id.edit_cut_panel);
                                        } catch (Exception ignore) {
                                        }

                                        try {
                                            topNav.navigate(R.id.edit_state_fragment);
                                        } catch (Exception ignore) {
                                        }

                                        binding = activity.binding;
                                        if (binding == null) {
                                            h_2.F("r");
                                        }

                                        xx = binding.editTabContainer;
                                        h_2.f(xx, "editTabContainer");
                                        xx.setVisibility(View.VISIBLE);

                                        Binding = activity.binding;
                                        if (Binding == null) {
                                            h_2.F("r");
                                        }

                                        xe = "#141418";
                                        int s = Color.parseColor(xe);
                                        Binding.rootLayout.setBackgroundColor(s);


                                        EventLogger.logEditEvent("编辑页_时长页");
                                        break;
                                }
                            }
                        }
                    }
                }


                // Also reached when either navigation host or controller is missing, which makes
                // the emit a no-op.
                return Unit.INSTANCE;
            case 1:
                // value must be an AnalogCamera here.
                AnalogCamera xx = (AnalogCamera) value;
                // With no render data yet, the camera id is dropped; otherwise pageIndexFlow's
                // value must be a valid index, or get throws IndexOutOfBoundsException.
                if (!((List) activity.getEditVM().emptyFramesState.getValue()).isEmpty()) {
                    ((ProjectRenderData) ((List) activity.getEditVM().emptyFramesState.getValue()).get(((Number) activity.getEditVM().pageIndexFlow.getValue()).intValue())).setCameraId(xx.getId());
                }

                return Unit.INSTANCE;
            case 2:

                // value must be a CameraFrame here.
                CameraFrame frame = (CameraFrame) value;
                // Same guard as mode 1: an empty list skips the update, and a non-empty list still
                // needs a valid page index.
                if (!((List) activity.getEditVM().emptyFramesState.getValue()).isEmpty()) {

                    ProjectRenderData renderData = (ProjectRenderData) ((List) activity.getEditVM().emptyFramesState.getValue()).get(((Number) activity.getEditVM().pageIndexFlow.getValue()).intValue());
                    // Logs at error level on every frame change, with the frame id and the page it
                    // is written to.
                    Log.e("cinktest", "set frame " + frame.getId() + " to " + (((Number) activity.getEditVM().pageIndexFlow.getValue()).intValue()));
                    renderData.setFrameId(frame.getId());
                }

                return Unit.INSTANCE;
            default:
                // value must be a Boolean; false does nothing, and a null value throws
                // NullPointerException when unboxed.
                if ((Boolean) value) {
                    renderDataList = (List) activity.getEditVM().emptyFramesState.getValue();

                    // Every page gets the same ids, read from the camera view model on each pass:
                    // with three pages, all three end up with the current camera id and frame id.
                    for (ProjectRenderData data : (Iterable<ProjectRenderData>) renderDataList) {
                        data.setCameraId(((AnalogCamera) activity.getCameraVM().getCameraFlow().getValue()).getId());
                        data.setFrameId(((CameraFrame) activity.getCameraVM().getSelectedFrameFlow().getValue()).getId());
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
