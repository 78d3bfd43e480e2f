package location;

import android.os.IInterface;

/** The location callback binder interface ("com.google.android.gms.location.ILocationCallback"). */
public interface ILocationCallback extends IInterface {
}
