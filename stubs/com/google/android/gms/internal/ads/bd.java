// Stand-in for the base binder proxy of Google's services code (in the ads SDK's package,
// play-services-ads not served): holds the remote binder and its interface descriptor.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class bd implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int kind;

    public bd(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
