/*
 * Undo/redo entry for a camera or frame edit: it keeps the before and after CameraAttributes,
 * hands them back through the EditChange getters, and passes a toast message resource id to the
 * superclass.
 */
package app.edit;

import com.changpeng.oldreel.dv.R;

public final class AttributesChange extends EditChange {

    public final CameraAttributes oldAttributes;
    public final CameraAttributes newAttributes;

    public AttributesChange(CameraAttributes oldAttributes, CameraAttributes newAttributes, int messageResId) {
        super(messageResId);
        com.google.common.primitives.h_2.g(oldAttributes, "oldAttributes");
        this.oldAttributes = oldAttributes;
        this.newAttributes = newAttributes;
    }

    @Override // app.edit.EditChange
    public com.bumptech.glide.d getNewAttributes() {
        return this.newAttributes;
    }

    @Override // app.edit.EditChange
    public com.bumptech.glide.d getOldAttributes() {
        return this.oldAttributes;
    }

    /**
     * The message depends on whether applyToAll changed: equal flags, such as false and false,
     * pick the camera toast, while differing flags, such as false then true, pick the apply-to-all
     * toast.
     */
    public AttributesChange(CameraAttributes oldAttributes, CameraAttributes newAttributes) {
        this(oldAttributes, newAttributes, oldAttributes.applyToAll == newAttributes.applyToAll ? R.string.edit_undo_redo_toast_camera : R.string.edit_undo_redo_toast_apply_to_all);
    }
}
