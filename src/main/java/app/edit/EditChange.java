/*
 * Base for recorded edits: fixes a message resource id, while subclasses supply old and new
 * values.
 */
package app.edit;

public abstract class EditChange {

    public final int messageResId;

    public EditChange(int messageResId) {
        this.messageResId = messageResId;
    }

    public abstract com.bumptech.glide.d getNewAttributes();

    public abstract com.bumptech.glide.d getOldAttributes();
}
