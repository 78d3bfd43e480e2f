package location;

import android.os.IBinder;

import com.google.android.gms.internal.ads.bd;

/*
    Binder proxy for the location listener interface.
 */
public final class LocationListenerProxy extends bd implements ILocationListener {

    /**
     * Wraps the given binder and passes the interface name verbatim, so keep its spelling.
     */
    public LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener", 3);
    }
}
