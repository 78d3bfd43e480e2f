package com.prilaren.camcorder.dialog;

import android.view.View;

public final class ClassInitClickListener implements View.OnClickListener
{
    /**
     * Stored but never read, because onClick ignores it.
     */
    public final int type;

    public ClassInitClickListener(final int type) {
        this.type = type;
    }

    // Swallows the click; none of the types does anything.
    public void onClick(final View view) {
    }
}
