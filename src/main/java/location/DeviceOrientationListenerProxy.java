package location;

import android.os.IBinder;

import com.google.android.gms.internal.ads.bd;

/*
    Binder proxy for the device orientation listener interface.
 */
public final class DeviceOrientationListenerProxy extends bd implements IDeviceOrientationListener {

    /**
     * Wraps the given binder and passes the interface name verbatim, so keep its exact spelling.
     */
    public DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener", 3);
    }
}
