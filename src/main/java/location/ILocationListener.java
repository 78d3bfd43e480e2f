package location;

import android.os.IInterface;

/** The location listener binder interface ("com.google.android.gms.location.ILocationListener"). */
public interface ILocationListener extends IInterface {
}
