/*
 * Runs after a size-panel click has left the panel. It disables the edit view model and, only when
 * keepRecord is false and ratioChanged is true, asks it to refresh. Both kinds run identical
 * steps. EditSizeClickListener fills keepRecord from the playing flag and ratioChanged from the
 * sync flag.
 */
package com.prilaren.camcorder.edit.fragment;

public final class EditSizeDelayedTask implements Runnable {
    public final int kind;
    public final EditSizePanel panel;
    public final boolean keepRecord;
    public final boolean ratioChanged;

    public EditSizeDelayedTask(EditSizePanel editSizePanel, boolean keepRecord, boolean ratioChanged, int kind) {
        this.kind = kind;
        this.panel = editSizePanel;
        this.keepRecord = keepRecord;
        this.ratioChanged = ratioChanged;
    }

    @Override
    public final void run() {
        boolean ratioChanged = this.ratioChanged;
        boolean keepRecord = this.keepRecord;
        EditSizePanel panel = this.panel;
        switch (this.kind) {
            case 0: {
                panel.getEditVM().setEnabled(false);
                if (!keepRecord && ratioChanged) {
                    panel.getEditVM().requestRefresh();
                }
                return;
            }
            default: {
                panel.getEditVM().setEnabled(false);
                if (!keepRecord && ratioChanged) {
                    panel.getEditVM().requestRefresh();
                }
                return;
            }
        }
    }
}
