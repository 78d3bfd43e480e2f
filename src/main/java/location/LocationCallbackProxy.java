package location;

import android.os.IBinder;

import com.google.android.gms.internal.ads.bd;

/*
    Binder proxy for the location callback interface.
 */
public final class LocationCallbackProxy extends bd implements ILocationCallback {

    /**
     * Wraps the given binder and passes the interface name verbatim, so keep its spelling.
     */
    public LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback", 3);
    }
}
