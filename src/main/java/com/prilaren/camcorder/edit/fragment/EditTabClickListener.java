/*
 * Maps a tab index to an edit mode on the shared EditVM: 0 selects CAMERA, 1 selects SIZE, and any
 * other value selects CUT.
 */
package com.prilaren.camcorder.edit.fragment;

import android.view.View;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.edit.vm.EditMode;

public final class EditTabClickListener implements View.OnClickListener {
    public final EditTabPanel panel;
    /**
     * Fixed at construction; every value above 1 falls to the CUT branch.
     */
    public final int tab;

    public EditTabClickListener(EditTabPanel editTabPanel, int i) {
        this.tab = i;
        this.panel = editTabPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditTabPanel editTabPanel = this.panel;
        switch (this.tab) {
            case 0:
                h_2.g(editTabPanel, "this$0");
                editTabPanel.getEditVM().setPanel(EditMode.CAMERA);
                return;
            case 1:
                h_2.g(editTabPanel, "this$0");
                // The mode is set before the playback check, so SIZE is applied whether or not a
                // refresh follows.
                editTabPanel.getEditVM().setPanel(EditMode.SIZE);
                // Only the size tab requests a refresh, and only while playingFlow is true.
                if (((Boolean) editTabPanel.getEditVM().playingFlow.getValue()).booleanValue()) {
                    editTabPanel.getEditVM().requestRefresh();
                    return;
                }
                return;
            default:
                h_2.g(editTabPanel, "this$0");
                editTabPanel.getEditVM().setPanel(EditMode.CUT);
                return;
        }
    }
}
