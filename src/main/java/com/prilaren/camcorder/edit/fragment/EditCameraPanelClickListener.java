/*
 * Handles clicks in the camera edit panel, with the kind given at construction choosing the
 * action. Kind 0 sets the tab state to CAMERA, kind 1 sets it to FRAME, and any other value calls
 * setEnabledFlag(null) on the camera view model and records the change as an undoable
 * AttributesChange. That entry pairs snapshots of the render camera ids, frame ids and toggle
 * value taken from emptyFramesState before and after the call. Tab switches write cameraTypeState
 * directly and record nothing for undo.
 */
package com.prilaren.camcorder.edit.fragment;

import android.view.View;

import com.prilaren.camcorder.edit.vm.EditCameraVM;
import com.prilaren.camcorder.edit.vm.EditPanelType;
import com.prilaren.camcorder.edit.vm.EditUndoRedoVM;
import app.edit.AttributesChange;
import app.edit.CameraAttributes;
import app.edit.ProjectRenderData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EditCameraPanelClickListener implements View.OnClickListener {
   /**
    * Kind 0 selects the camera tab, kind 1 the frame tab, and every other value the enabled-flag
    * reset.
    */
   public final int kind;
   public final EditCameraPanel panel;

   public EditCameraPanelClickListener(EditCameraPanel panel, int kind) {
      this.kind = kind;
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      boolean toggled;
      EditCameraVM cameraVM;
      kotlinx.coroutines.flow.MutableStateFlow tabFlow;
      Object currentTab;
      if (kind != 0) {
         if (kind != 1) {
            // Snapshot of the camera and frame ids before the change, for undo
            Iterable source = (Iterable)this.panel.getEditVM().emptyFramesState.getValue();
            // Each list is rebuilt from emptyFramesState, so the before and after snapshots never
            // share a list.
            Collection collected = (Collection)(new ArrayList(kotlin.collections.z_2.b0(source)));
            Iterator iterator = source.iterator();

            while(iterator.hasNext()) {
               collected.add(((ProjectRenderData)iterator.next()).cameraId);
            }

            List cameraIds = (List)collected;
            source = (Iterable)this.panel.getEditVM().emptyFramesState.getValue();
            collected = (Collection)(new ArrayList(kotlin.collections.z_2.b0(source)));
            iterator = source.iterator();

            while(iterator.hasNext()) {
               collected.add(((ProjectRenderData)iterator.next()).frameId);
            }

            // The toggle is read before the reset, so the before state keeps its earlier value.
            toggled = ((Boolean)this.panel.getEditCameraVM().getToggleFlow().getValue()).booleanValue();
            CameraAttributes before = new CameraAttributes((ArrayList)cameraIds, (ArrayList)collected, toggled);
            // This call is the only change made between the two snapshots, so any difference
            // between them comes from it.
            this.panel.getEditCameraVM().setEnabledFlag(null);
            source = (Iterable)this.panel.getEditVM().emptyFramesState.getValue();
            collected = (Collection)(new ArrayList(kotlin.collections.z_2.b0(source)));
            iterator = source.iterator();

            while(iterator.hasNext()) {
               collected.add(((ProjectRenderData)iterator.next()).cameraId);
            }

            cameraIds = (List)collected;
            source = (Iterable)this.panel.getEditVM().emptyFramesState.getValue();
            collected = (Collection)(new ArrayList(kotlin.collections.z_2.b0(source)));
            iterator = source.iterator();

            while(iterator.hasNext()) {
               collected.add(((ProjectRenderData)iterator.next()).frameId);
            }

            toggled = ((Boolean)this.panel.getEditCameraVM().getToggleFlow().getValue()).booleanValue();
            CameraAttributes after = new CameraAttributes((ArrayList)cameraIds, (ArrayList)collected, toggled);
            // Unlike the frame change, this entry carries no toast string resource.
            this.panel.getEditUndoRedoVM().recordAction((new AttributesChange(before, after)));
         } else {
               cameraVM = this.panel.getEditCameraVM();
            EditPanelType frameTab = EditPanelType.FRAME;
            // Retry until the selected tab is swapped atomically
            do {
               tabFlow = cameraVM.getCameraTypeState();
               // compareAndSet is checked against the value just read, so the loop repeats only if
               // another writer changed the state in between. It ends with CAMERA stored even when
               // that was already the value.
               currentTab = tabFlow.getValue();
            } while (!tabFlow.compareAndSet(currentTab, frameTab));
         }
      } else {
         cameraVM = this.panel.getEditCameraVM();
         EditPanelType cameraTab = EditPanelType.CAMERA;
         // Retry until the selected tab is swapped atomically
         do {
            tabFlow = cameraVM.getCameraTypeState();
            currentTab = tabFlow.getValue();
         } while (!tabFlow.compareAndSet(currentTab, cameraTab));
      }

   }
}
