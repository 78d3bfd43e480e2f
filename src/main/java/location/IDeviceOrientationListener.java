package location;

import android.os.IInterface;

/** The device orientation listener binder interface ("com.google.android.gms.location.IDeviceOrientationListener"). */
public interface IDeviceOrientationListener extends IInterface {
}
