/*
 * Abstract Binder base for the receiving side, joining RemoteService and IInterface; it declares
 * only the NO_TRANSACTION constant, 0.
 */
package app.binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements RemoteService, IInterface {
    public static final int NO_TRANSACTION = 0;
}
