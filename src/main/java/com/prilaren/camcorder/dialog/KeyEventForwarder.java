package com.prilaren.camcorder.dialog;

import android.view.KeyEvent;

import com.google.android.gms.internal.ads.ya;

/**
 * Extends ya and stores a KeyEvent.Callback and an int type; the code here only keeps the two
 * values and adds no behaviour of its own.
 */
public final class KeyEventForwarder extends ya
{
    public final int type;
    public final KeyEvent.Callback callback;
    
    public KeyEventForwarder(final KeyEvent.Callback callback, final int type) {
        this.type = type;
        this.callback = callback;
    }
}
