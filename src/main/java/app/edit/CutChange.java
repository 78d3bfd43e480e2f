/*
 * Wraps the old and new CutAttributes of a cut edit with the edit_undo_redo_toast_cut message id;
 * the two getters return those references unchanged.
 */
package app.edit;

import com.changpeng.oldreel.dv.R;

public final class CutChange extends EditChange {

    public final CutAttributes oldCut;
    public final CutAttributes newCut;

    public CutChange(CutAttributes oldCut, CutAttributes newCut) {
        super(R.string.edit_undo_redo_toast_cut);
        this.oldCut = oldCut;
        this.newCut = newCut;
    }

    @Override // app.edit.EditChange
    public com.bumptech.glide.d getNewAttributes() {
        return this.newCut;
    }

    @Override // app.edit.EditChange
    public com.bumptech.glide.d getOldAttributes() {
        return this.oldCut;
    }
}
