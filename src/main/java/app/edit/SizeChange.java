/*
 * Undo/redo entry for a ratio or crop edit: it stores the old and new SizeAttributes, returns them
 * through the EditChange getters, and always passes the size toast message to the superclass.
 */
package app.edit;

import com.changpeng.oldreel.dv.R;

public final class SizeChange extends EditChange {

    public final SizeAttributes oldSize;
    public final SizeAttributes newSize;

    public SizeChange(SizeAttributes oldSize, SizeAttributes newSize) {
        super(R.string.edit_undo_redo_toast_size);
        this.oldSize = oldSize;
        this.newSize = newSize;
    }

    @Override // app.edit.EditChange
    public com.bumptech.glide.d getNewAttributes() {
        return this.newSize;
    }

    @Override // app.edit.EditChange
    public com.bumptech.glide.d getOldAttributes() {
        return this.oldSize;
    }
}
