package com.google.android.gms.internal.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the local (stub) side of the location binder interfaces: the binder is its own
 * interface.
 */
public abstract class b extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
