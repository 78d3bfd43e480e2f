/*
 * Handles clicks in the size panel, with the constructor's kind naming the button. Kinds 0 to 3
 * pick one of four aspect ratios on the shared EditVM and log an event. Kind 4 reapplies the saved
 * ratio and crop rect. Kind 5 does the same and then leaves the panel, and any other kind commits
 * the edit and leaves. Both leaving paths snapshot playback state first and hand it to an
 * EditSizeDelayedTask posted on the panel container.
 */
package com.prilaren.camcorder.edit.fragment;

import android.graphics.RectF;
import android.view.View;

import analytics.EventLogger;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.databinding.FragmentEditSizeBinding;
import com.prilaren.camcorder.edit.vm.AspectRatio;
import com.prilaren.camcorder.edit.vm.EditUndoRedoVM;
import com.prilaren.camcorder.edit.vm.EditVM;
import app.edit.SizeAttributes;
import app.edit.SizeChange;

public final class EditSizeClickListener implements View.OnClickListener {
    public final int kind;
    public final EditSizePanel panel;

    public EditSizeClickListener(EditSizePanel editSizePanel, int kind) {
        this.kind = kind;
        this.panel = editSizePanel;
    }

    @Override
    public final void onClick(View view) {
        EditSizePanel panel = this.panel;
        switch (this.kind) {
            case 0: {
                // Ratio picks pass true as the second argument, whereas the restore paths below
                // pass false when reapplying currentRatio.
                panel.getEditVM().setRatio(AspectRatio.RATIO_4_5, true);
                EventLogger.log("\u7f16\u8f91\u9875_\u6bd4\u4f8b\u9875_45");
                return;
            }
            case 1: {
                panel.getEditVM().setRatio(AspectRatio.RATIO_5_4, true);
                EventLogger.log("\u7f16\u8f91\u9875_\u6bd4\u4f8b\u9875_54");
                return;
            }
            case 2: {
                panel.getEditVM().setRatio(AspectRatio.RATIO_9_16, true);
                EventLogger.log("\u7f16\u8f91\u9875_\u6bd4\u4f8b\u9875_916");
                return;
            }
            case 3: {
                panel.getEditVM().setRatio(AspectRatio.RATIO_16_9, true);
                EventLogger.log("\u7f16\u8f91\u9875_\u6bd4\u4f8b\u9875_169");
                return;
            }
            case 4: {
                // Restores the saved ratio and crop rect
                panel.getEditVM().setEnabled(true);
                EditVM vm = panel.getEditVM();
                vm.setRatio(vm.currentRatio, false);
                vm.setCropRect(vm.getCropRect(), true);
                // setEnabled brackets the two setters: enabled before they run, disabled again
                // once the saved values are back.
                panel.getEditVM().setEnabled(false);
                return;
            }
            case 5: {
                // Discards the changes and leaves the panel
                boolean resumeAfterEdit = panel.getEditVM().getSyncEnabled();
                // Both flags are captured before anything is reset, so the delayed task sees the
                // state from before the cancel; the cast expects playingFlow to hold a non-null
                // Boolean.
                boolean playing = (Boolean) panel.getEditVM().playingFlow.getValue();
                panel.getEditVM().setEnabled(true);
                EditVM vm = panel.getEditVM();
                vm.setRatio(vm.currentRatio, false);
                vm.setCropRect(vm.getCropRect(), true);
                panel.getEditVM().setPanel(panel.getEditVM().getCurrentPanel());
                FragmentEditSizeBinding binding = panel.binding;
                if (binding == null) {
                    h_2.F("r");
                    throw null;
                }
                // playing becomes the task's keepRecord and resumeAfterEdit its ratioChanged; the
                // 10 ms postDelayed on the container runs the disable and refresh after this click
                // handler has returned.
                EditSizeDelayedTask task = new EditSizeDelayedTask(panel, playing, resumeAfterEdit, 1);
                binding.panelContainer.postDelayed(task, 10L);
                return;
            }
            default: {
                // Applies the changes, recording an undo step when anything changed
                boolean resumeAfterEdit = panel.getEditVM().getSyncEnabled();
                boolean playing = (Boolean) panel.getEditVM().playingFlow.getValue();
                panel.getEditVM().setEnabled(true);
                EditVM vm = panel.getEditVM();
                // Both snapshots take new RectF copies, so later edits to the live crop rect or
                // flow value cannot alter what the recorded step holds.
                SizeAttributes before = new SizeAttributes(vm.currentRatio, new RectF(vm.getCropRect()));
                SizeAttributes after = new SizeAttributes((AspectRatio) vm.getRatioFlow().getValue(),
                        new RectF((RectF) vm.getCropFlow().getValue()));
                SizeChange change;
                // A SizeChange is built only when h_2.a returns false for the two snapshots;
                // otherwise change stays null and no step is recorded.
                if (h_2.a(before, after)) {
                    change = null;
                } else {
                    change = new SizeChange(before, after);
                }
                if (change != null) {
                    ((EditUndoRedoVM) panel.getUndoRedoVM()).recordAction(change);
                }
                // Unlike the cancel path, currentRatio and the crop rect are not reapplied here,
                // so the values chosen in the panel remain in effect.
                panel.getEditVM().setPanel(panel.getEditVM().getCurrentPanel());
                FragmentEditSizeBinding binding = panel.binding;
                if (binding == null) {
                    h_2.F("r");
                    throw null;
                }
                // Kind 0 marks the commit path, though EditSizeDelayedTask runs the same steps for
                // both kinds.
                EditSizeDelayedTask task = new EditSizeDelayedTask(panel, playing, resumeAfterEdit, 0);
                binding.panelContainer.postDelayed(task, 10L);
                return;
            }
        }
    }
}
