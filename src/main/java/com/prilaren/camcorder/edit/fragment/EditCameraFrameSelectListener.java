/*
 * Reacts to a frame being picked in the camera edit panel. For a non-VIP user, a pro frame only
 * emits a purchase navigation event with the frame id. Any other frame has its download state
 * refreshed: a failed download is retried in a coroutine, and in the other states, while the panel
 * is in CAMERA mode, the selection is applied and recorded as an undoable AttributesChange. That
 * change pairs snapshots of the render camera ids, frame ids and toggle value taken from
 * emptyFramesState before and after the selection is applied. All state it reads or writes lives
 * in the panel's view models.
 */
package com.prilaren.camcorder.edit.fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import com.changpeng.oldreel.dv.R;
import com.prilaren.camcorder.camerakit.frame.manager.FrameManager;
import com.prilaren.camcorder.edit.vm.EditMode;
import com.prilaren.camcorder.edit.vm.EditNavigationVM;
import com.prilaren.camcorder.edit.vm.EditUndoRedoVM;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.frame.CameraFrame;
import com.prilaren.camcorder.purchase.VipStatusProvider;
import app.edit.AttributesChange;
import app.edit.CameraAttributes;
import app.edit.ProjectRenderData;
import download.DownloadState;
import analytics.EventLogger;
import kotlin.Pair;
import callback.FrameSelectListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class EditCameraFrameSelectListener implements FrameSelectListener {
   public final EditCameraPanel panel;

   public EditCameraFrameSelectListener(EditCameraPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void onFrameSelected(CameraFrame frame) {
      // The pro check runs before any download handling, so this method starts no download of a
      // pro frame for a non-VIP user.
      if (frame.getPro() && !VipStatusProvider.INSTANCE.isVip()) {
         EditNavigationVM navigationVM = this.panel.getEditNavigationVM();
         String frameId = frame.getId();
         // The pair's first slot is null and the second carries the frame id.
         navigationVM.getNavigateToPurchaseEvent().tryEmit(new Pair(null, frameId));
      } else {
         // The state is refreshed first so that the switch below acts on the frame's current
         // download state.
         FrameManager.INSTANCE.updateDownloadState(frame);
         switch(frame.getDownloadState()) {
         case FAIL:
            // Retry the failed download
            this.panel.setCurrentFrame(frame);
            // Marking the frame ING and refreshing the adapter shows download progress before the
            // coroutine runs.
            frame.setDownloadState(DownloadState.ING);
            this.panel.getFrameAdapter().refreshDownloadState(frame);
            // The retry runs in the panel's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            kotlinx.coroutines.i0_2.u(LifecycleOwnerKt.getLifecycleScope(this.panel), null, null, new EditCameraFrameSaveCoroutine(frame, this.panel), 3);
            break;
         // Every state other than FAIL lands here, but the selection is applied only while the
         // panel state is CAMERA; in any other mode the click does nothing.
         default:
            if (this.panel.getEditVM().getPanelStateFlow().getValue() == EditMode.CAMERA) {
               // The before snapshot lists the camera id of each render item in emptyFramesState,
               // in order; the frame ids follow in a second list.
               Iterable source = (Iterable)this.panel.getEditVM().emptyFramesState.getValue();
               Collection collected = (Collection)(new ArrayList(kotlin.collections.z_2.b0(source)));
               Iterator cameraIterator = source.iterator();

               while(cameraIterator.hasNext()) {
                  collected.add(((ProjectRenderData)cameraIterator.next()).cameraId);
               }

               List cameraIds = (List)collected;
               source = (Iterable)this.panel.getEditVM().emptyFramesState.getValue();
               collected = (Collection)(new ArrayList(kotlin.collections.z_2.b0(source)));
               Iterator frameIterator = source.iterator();

               while(frameIterator.hasNext()) {
                  collected.add(((ProjectRenderData)frameIterator.next()).frameId);
               }

               // This snapshot is taken before updateSelectedFrame, so undo can restore the exact
               // earlier ids and toggle.
               CameraAttributes before = new CameraAttributes((ArrayList)cameraIds, (ArrayList)collected, ((Boolean)this.panel.getEditCameraVM().getToggleFlow().getValue()).booleanValue());
               this.panel.getEditCameraVM().updateSelectedFrame(frame.getId());
               // With the toggle on, every render item takes the current camera and the newly
               // selected frame. For example, frame ids A,B,C become D,D,D when D is picked. With
               // the toggle off, only the view model's selection changes.
               if (((Boolean)this.panel.getEditCameraVM().getToggleFlow().getValue()).booleanValue()) {
                  Iterator renderIterator = ((Iterable)this.panel.getEditVM().emptyFramesState.getValue()).iterator();

                  while(renderIterator.hasNext()) {
                     ProjectRenderData renderData = (ProjectRenderData)renderIterator.next();
                     renderData.setCameraId(((AnalogCamera)this.panel.getEditCameraVM().getCameraFlow().getValue()).getId());
                     // This reads selectedFrameFlow rather than frame.getId(), so it depends on
                     // updateSelectedFrame having run first.
                     renderData.setFrameId(((CameraFrame)this.panel.getEditCameraVM().getSelectedFrameFlow().getValue()).getId());
                  }
               }

               // The after snapshot is rebuilt into fresh lists, so it shares no list with the
               // before snapshot.
               Iterable updatedSource = (Iterable)this.panel.getEditVM().emptyFramesState.getValue();
               Collection updatedCollected = (Collection)(new ArrayList(kotlin.collections.z_2.b0(updatedSource)));
               Iterator updatedIterator = updatedSource.iterator();

               while(updatedIterator.hasNext()) {
                  updatedCollected.add(((ProjectRenderData)updatedIterator.next()).cameraId);
               }

               cameraIds = (List)updatedCollected;
               updatedSource = (Iterable)this.panel.getEditVM().emptyFramesState.getValue();
               updatedCollected = (Collection)(new ArrayList(kotlin.collections.z_2.b0(updatedSource)));
               updatedIterator = updatedSource.iterator();

               while(updatedIterator.hasNext()) {
                  updatedCollected.add(((ProjectRenderData)updatedIterator.next()).frameId);
               }

               CameraAttributes after = new CameraAttributes((ArrayList)cameraIds, (ArrayList)updatedCollected, ((Boolean)this.panel.getEditCameraVM().getToggleFlow().getValue()).booleanValue());
               this.panel.getEditUndoRedoVM().recordAction((new AttributesChange(before, after, R.string.edit_undo_redo_toast_frame)));
               EventLogger.log("编辑页_相机页_边框" + frame.getId());
               // A refresh is requested only when sync is disabled.
               if (!this.panel.getEditVM().getSyncEnabled()) {
                  this.panel.getEditVM().requestRefresh();
               }
            }
         }
      }

   }
}
