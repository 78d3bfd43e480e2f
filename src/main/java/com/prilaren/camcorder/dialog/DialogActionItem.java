/*
 * Implements DialogAction by pairing a fixed label with a Runnable. run forwards to that Runnable
 * and does nothing when it is null, so an item can be shown with no action.
 */
package com.prilaren.camcorder.dialog;

public final class DialogActionItem implements DialogAction
{
    public final Runnable action;
    public final String label;
    
    public DialogActionItem(final String label, final Runnable action) {
        this.action = action;
        this.label = label;
    }
    
    public String getLabel() {
        return this.label;
    }
    
    public void run() {
        final Runnable action = this.action;
        if (action != null) {
            action.run();
        }
    }
}
