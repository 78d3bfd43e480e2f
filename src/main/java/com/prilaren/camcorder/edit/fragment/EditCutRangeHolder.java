package com.prilaren.camcorder.edit.fragment;

import com.prilaren.camcorder.edit.EditListener;

public final class EditCutRangeHolder implements EditListener {
    public long startTime;
    public long endTime;
    public final EditCutPanel panel;

    public EditCutRangeHolder(EditCutPanel editCutPanel) {
        this.panel = editCutPanel;
    }

    /**
     * startTime is read from cutStartFlow and endTime from cutEndFlow; both are snapshots that
     * stay fixed until this is called again.
     */
    public final void refreshRange() {
        EditCutPanel editCutPanel = this.panel;
        startTime = ((Number) editCutPanel.getEditVM().cutStartFlow.getValue()).longValue();
        endTime = ((Number) editCutPanel.getEditVM().cutEndFlow.getValue()).longValue();
    }
}
