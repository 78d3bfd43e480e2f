/*
 * Turns user drags on the size panel's seek bar into seek requests and marks the panel as
 * dragging. Progress is an offset from the cut start, so each user change emits cutStart plus
 * progress and programmatic changes are ignored. The ratioChanged flag held between start and stop
 * of touch keeps EditSizeCollector from moving the bar meanwhile.
 */
package com.prilaren.camcorder.edit.fragment;

import android.widget.SeekBar;

public final class EditSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditSizePanel panel;

    public EditSizeSeekListener(EditSizePanel editSizePanel) {
        this.panel = editSizePanel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            EditSizePanel panel = this.panel;
            long cutStart = ((Number) panel.getEditVM().cutStartFlow.getValue()).longValue();
            panel.getEditVM().getSeekEvents().tryEmit(cutStart + progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.panel.ratioChanged = true;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.panel.ratioChanged = false;
    }
}
