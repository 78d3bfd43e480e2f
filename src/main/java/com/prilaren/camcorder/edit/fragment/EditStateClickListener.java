/*
 * Handles clicks on the edit screen's state controls, with the constructor's type choosing the
 * action: refresh, undo, redo, save, leave, or step to the previous or next project. Undo and redo
 * move one EditChange between copies of the two lists in EditUndoRedoVM, publish both copies, and
 * replay the change through applyHistoryAction. Save compares per-camera trial counts from
 * TrailManager with the projects in emptyFramesState. It then either navigates to preview and logs
 * analytics events, or emits an exit event listing the cameras whose remaining trials fall short.
 * Project steps change the page index in EditVM and record a ProjectSwitchChange in
 * EditUndoRedoVM.
 */
package com.prilaren.camcorder.edit.fragment;

import android.view.View;

import analytics.EventLogger;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.play_billing.t0_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.camerakit.manager.TrailManager;
import com.prilaren.camcorder.edit.vm.EditCameraVM;
import com.prilaren.camcorder.edit.vm.EditNavigationVM;
import com.prilaren.camcorder.edit.vm.EditUndoRedoVM;
import com.prilaren.camcorder.edit.vm.EditVM;
import com.prilaren.camcorder.model.trail.TrailData;
import com.prilaren.camcorder.purchase.VipStatusProvider;
import com.prilaren.vavcomposition.utils.mediametadata.MediaMetadata;
import app.edit.CurrentProjectIndexAttributes;
import app.edit.EditChange;
import app.edit.ProjectRenderData;
import app.edit.ProjectSwitchChange;
import app.paths.StoragePaths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EditStateClickListener implements View.OnClickListener {
    /**
     * 0 refresh, 1 undo, 2 redo, 3 save, 4 leave, 5 previous project; any other value steps to the
     * next project.
     */
    public final int type;
    public final EditStateFragment fragment;

    public EditStateClickListener(EditStateFragment editStateFragment, int i) {
        this.type = i;
        this.fragment = editStateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditChange editChange;
        EditChange editChange2 = null;
        // Undo, redo and both project steps consult clickGuard.z(500L); a true result makes the
        // click do nothing.
        p0_2 clickGuard = p0_2.h;
        EditStateFragment editStateFragment = this.fragment;
        switch (this.type) {
            case 0:
                h_2.g(editStateFragment, "this$0");
                editStateFragment.getEditVM().requestRefresh();
                return;
            case 1:
                h_2.g(editStateFragment, "this$0");
                // Runs only when canUndo is true. If the undo list turns out empty, no change is
                // moved and nothing is replayed.
                if (!clickGuard.z(500L) && ((Boolean) editStateFragment.getUndoRedoVM().getCanUndo().getValue()).booleanValue()) {
                    EditUndoRedoVM undoRedoVM = editStateFragment.getUndoRedoVM();
                    undoRedoVM.getClass();
                    MutableStateFlow undoStack = undoRedoVM.getUndoStack();
                    List list = (List) undoStack.getValue();
                    // Both lists are edited as copies, so the lists held by the flows are not
                    // changed in place; the new lists are published only after both are built.
                    ArrayList arrayList = new ArrayList(list);
                    if (arrayList.isEmpty()) {
                        editChange = null;
                    } else {
                        editChange = (EditChange) arrayList.remove(q4_2.o(arrayList));
                    }
                    if (editChange != null) {
                        MutableStateFlow redoStack = undoRedoVM.getRedoStack();
                        List list2 = (List) redoStack.getValue();
                        ArrayList arrayList2 = new ArrayList(list2);
                        // The removed change is appended to the redo copy, which is where a later
                        // redo finds it.
                        arrayList2.add(editChange);
                        Object expected;
                        // Compare-and-set until both stacks hold the new lists
                        do {
                            expected = undoStack.getValue();
                        } while (!undoStack.compareAndSet(expected, arrayList));
                        do {
                            expected = redoStack.getValue();
                        } while (!redoStack.compareAndSet(expected, arrayList2));
                        // The moved change is replayed below with the flag true; the redo branch
                        // passes false.
                        editChange2 = editChange;
                    }
                    if (editChange2 != null) {
                        editStateFragment.applyHistoryAction(editChange2, true);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                h_2.g(editStateFragment, "this$0");
                // Mirror of undo: gated on canRedo, it removes from the redo copy, appends to the
                // undo copy, publishes both and replays with false.
                if (!clickGuard.z(500L) && ((Boolean) editStateFragment.getUndoRedoVM().getCanRedo().getValue()).booleanValue()) {
                    EditUndoRedoVM undoRedoVM2 = editStateFragment.getUndoRedoVM();
                    undoRedoVM2.getClass();
                    MutableStateFlow redoStack = undoRedoVM2.getRedoStack();
                    List list3 = (List) redoStack.getValue();
                    ArrayList arrayList3 = new ArrayList(list3);
                    EditChange editChange3 = arrayList3.isEmpty() ? null : (EditChange) arrayList3.remove(q4_2.o(arrayList3));
                    if (editChange3 != null) {
                        MutableStateFlow undoStack = undoRedoVM2.getUndoStack();
                        List list4 = (List) undoStack.getValue();
                        ArrayList arrayList4 = new ArrayList(list4);
                        arrayList4.add(editChange3);
                        Object expected;
                        // Compare-and-set until both stacks hold the new lists
                        do {
                            expected = undoStack.getValue();
                        } while (!undoStack.compareAndSet(expected, arrayList4));
                        do {
                            expected = redoStack.getValue();
                        } while (!redoStack.compareAndSet(expected, arrayList3));
                        editChange2 = editChange3;
                    }
                    if (editChange2 != null) {
                        editStateFragment.applyHistoryAction(editChange2, false);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                h_2.g(editStateFragment, "this$0");
                // hashMap counts how many projects use each cameraId found in the trail time map.
                // hashMap3 keeps only the cameras whose remaining trials are fewer than that
                // count.
                HashMap hashMap = new HashMap();
                TrailData trailData = TrailManager.trailData;
                HashMap hashMap2 = new HashMap(TrailManager.trailData.getTrailTimeMap());
                HashMap hashMap3 = new HashMap();
                Iterator it = ((List) editStateFragment.getEditVM().emptyFramesState.getValue()).iterator();
                while (it.hasNext()) {
                    String str = ((ProjectRenderData) it.next()).cameraId;
                    // Cameras absent from the trail time map are never counted, so they cannot
                    // block the save.
                    if (hashMap2.containsKey(str)) {
                        if (hashMap.containsKey(str)) {
                            Object obj = hashMap.get(str);
                            h_2.d(obj);
                            hashMap.put(str, Integer.valueOf(((Number) obj).intValue() + 1));
                        } else {
                            hashMap.put(str, 1);
                        }
                    }
                }
                Iterator it2 = hashMap.keySet().iterator();
                while (it2.hasNext()) {
                    TrailData trailData2 = TrailManager.trailData;
                    String str2 = (String) it2.next();
                    h_2.d(str2);
                    int remainingTrials = TrailManager.getRemainingTrials(str2);
                    Object obj2 = hashMap.get(str2);
                    h_2.d(obj2);
                    // For example, projects using cameras A, A and B, with only A in the map, give
                    // {A=2}. If getRemainingTrials(A) returns 1, A goes into hashMap3 with the
                    // value 2.
                    if (remainingTrials < ((Number) obj2).intValue()) {
                        Object obj3 = hashMap.get(str2);
                        h_2.d(obj3);
                        hashMap3.put(str2, obj3);
                    }
                }
                boolean z = VipStatusProvider.instance.isVip();
                EditNavigationVM navigationViewModel = editStateFragment.getNavigationViewModel();
                // VIP status bypasses the trial check entirely; otherwise the save goes ahead only
                // when no camera falls short.
                if (z || hashMap3.size() == 0) {
                    // Playback still running is stopped before navigating.
                    if (((Boolean) editStateFragment.getEditVM().playingFlow.getValue()).booleanValue()) {
                        editStateFragment.getEditVM().requestRefresh();
                    }
                    EditNavigationVM editNavigationVM = navigationViewModel;
                    long currentTimeMillis = System.currentTimeMillis();
                    // The navigation event's payload is the current time in milliseconds.
                    editNavigationVM.getNavigateToPreviewEvents().tryEmit(currentTimeMillis);
                    EventLogger.logEvent("编辑页_保存");
                    Iterator it3 = ((List) editStateFragment.getEditVM().emptyFramesState.getValue()).iterator();
                    int i5 = 0;
                    while (it3.hasNext()) {
                        int i6 = i5 + 1;
                        // i5 is the position of the render entry and indexes currentFrame at the
                        // same position. The negative branch is reachable only after the counter
                        // overflows.
                        if (i5 >= 0) {
                            ProjectRenderData projectRenderData = (ProjectRenderData) it3.next();
                            EventLogger.logEvent("编辑页_保存_相机_" + projectRenderData.cameraId);
                            EventLogger.logEvent("编辑页_保存_边框_" + projectRenderData.frameId);
                            // A trim event is logged when the start is not zero or the end differs
                            // from that entry's durationUs; a missing list or entry counts as
                            // duration 0. For example, start 0, end 5000000 and duration 5000000
                            // log nothing.
                            if (projectRenderData.startPlayTime == 0) {
                                long j = projectRenderData.endPlayTime;
                                List list5 = (List) editStateFragment.getEditVM().currentFrame.getValue();
                                long j2 = 0;
                                if (list5 != null) {
                                    MediaMetadata mediaMetadata = (MediaMetadata) list5.get(i5);
                                    if (mediaMetadata != null) {
                                        j2 = mediaMetadata.durationUs;
                                    }
                                }
                                if (j != j2) {
                                    EventLogger.logEvent("编辑页_保存_时长修剪");
                                }
                            } else {
                                EventLogger.logEvent("编辑页_保存_时长修剪");
                            }
                            // Only these four ratios log a ratio event; any other ratio logs none
                            // here.
                            switch (projectRenderData.ratio) {
                                case RATIO_4_5:
                                    EventLogger.logEvent("编辑页_保存_45");
                                    break;
                                case RATIO_5_4:
                                    EventLogger.logEvent("编辑页_保存_54");
                                    break;
                                case RATIO_16_9:
                                    EventLogger.logEvent("编辑页_保存_169");
                                    break;
                                case RATIO_9_16:
                                    EventLogger.logEvent("编辑页_保存_916");
                                    break;
                                default:
                                    break;
                            }
                            i5 = i6;
                        } else {
                            q4_2.F();
                            throw null;
                        }
                    }
                    EventLogger.logEvent("编辑页_保存_比例" + editStateFragment.getEditVM().currentRatio);
                    // The global event is logged only when there is more than one project and the
                    // camera VM's toggle is on.
                    if (((List) editStateFragment.getEditVM().emptyFramesState.getValue()).size() > 1 && ((Boolean) editStateFragment.getCameraViewModel().getToggleFlow().getValue()).booleanValue()) {
                        EventLogger.logGlobalEvent("编辑页_保存_全局应用");
                        return;
                    }
                    return;
                }
                EditNavigationVM editNavigationVM2 = navigationViewModel;
                // Shortfall path: the map of cameras and their needed counts is stored as pending
                // results and emitted as an exit event, with no navigation or analytics.
                editNavigationVM2.setPendingResults(hashMap3);
                editNavigationVM2.getExitEvents().tryEmit(hashMap3);
                return;
            case 4:
                h_2.g(editStateFragment, "this$0");
                // Passes the edit video directory to t0_2.p, then finishes the host activity.
                t0_2.p(StoragePaths.editVideosDir);
                editStateFragment.requireActivity().finish();
                return;
            case 5:
                h_2.g(editStateFragment, "this$0");
                // Does nothing on the first project, at index 0.
                if (!clickGuard.z(500L) && ((Number) editStateFragment.getEditVM().pageIndexFlow.getValue()).intValue() != 0) {
                    // The index before the change is captured first, so the recorded switch holds
                    // both ends.
                    CurrentProjectIndexAttributes currentProjectIndexAttributes = new CurrentProjectIndexAttributes(((Number) editStateFragment.getEditVM().pageIndexFlow.getValue()).intValue());
                    // setEnabled(true) comes before the index change and setEnabled(false) after
                    // it, and that order is kept around the compare-and-set.
                    editStateFragment.getEditVM().setEnabled(true);
                    EditVM editVM = editStateFragment.getEditVM();
                    StateFlow pageIndexFlow = editVM.pageIndexFlow;
                    if (((Number) pageIndexFlow.getValue()).intValue() != 0) {
                        MutableStateFlow pageIndexState;
                        Object expected;
                        // Step to the previous project
                        do {
                            pageIndexState = editVM.pageIndexState;
                            expected = pageIndexState.getValue();
                        } while (!pageIndexState.compareAndSet(expected, ((Number) pageIndexFlow.getValue()).intValue() - 1));
                    }
                    editStateFragment.getEditVM().setEnabled(false);
                    // The new index is read back after the write, so the recorded
                    // ProjectSwitchChange holds the value then present in pageIndexFlow.
                    editStateFragment.getUndoRedoVM().recordAction(new ProjectSwitchChange(currentProjectIndexAttributes, new CurrentProjectIndexAttributes(((Number) editStateFragment.getEditVM().pageIndexFlow.getValue()).intValue())));
                    return;
                }
                return;
            default:
                h_2.g(editStateFragment, "this$0");
                // Does nothing on the last project as judged by emptyFramesState's size; with
                // three projects, index 2 is a no-op.
                if (!clickGuard.z(500L) && ((Number) editStateFragment.getEditVM().pageIndexFlow.getValue()).intValue() != ((List) editStateFragment.getEditVM().emptyFramesState.getValue()).size() - 1) {
                    CurrentProjectIndexAttributes currentProjectIndexAttributes2 = new CurrentProjectIndexAttributes(((Number) editStateFragment.getEditVM().pageIndexFlow.getValue()).intValue());
                    editStateFragment.getEditVM().setEnabled(true);
                    EditVM editVM = editStateFragment.getEditVM();
                    StateFlow pageIndexFlow = editVM.pageIndexFlow;
                    int intValue = ((Number) pageIndexFlow.getValue()).intValue();
                    List frames = (List) editVM.currentFrame.getValue();
                    // A second bound uses currentFrame's size, taken as 0 when the list is null;
                    // the index moves only if it is not that size minus one.
                    int count = frames != null ? frames.size() : 0;
                    if (intValue != count - 1) {
                        MutableStateFlow pageIndexState;
                        Object expected;
                        // Step to the next project
                        do {
                            pageIndexState = editVM.pageIndexState;
                            expected = pageIndexState.getValue();
                        } while (!pageIndexState.compareAndSet(expected, ((Number) pageIndexFlow.getValue()).intValue() + 1));
                    }
                    editStateFragment.getEditVM().setEnabled(false);
                    // As in the previous-project branch, the switch is recorded with the index
                    // read back after the write.
                    editStateFragment.getUndoRedoVM().recordAction(new ProjectSwitchChange(currentProjectIndexAttributes2, new CurrentProjectIndexAttributes(((Number) editStateFragment.getEditVM().pageIndexFlow.getValue()).intValue())));
                    return;
                }
                return;
        }
    }
}
