/*
 * Client side of a Binder interface: wraps a remote IBinder and sends one synchronous transaction
 * per call, surfacing any exception written by the other side.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements RemoteService, IInterface {
    public final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Takes ownership of param, which is recycled whether or not the call succeeds; on success the
     * caller owns the returned reply and must recycle it.
     */
    public final Parcel transactAndReadException(Parcel param, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            // Flags 0 makes this a blocking two-way call; readException then rethrows any
            // exception the remote side recorded in the reply.
            remote.transact(code, param, reply, 0);
            reply.readException();
        } catch (RuntimeException | RemoteException e) {
            // On a failure the reply is recycled here, since it is never returned.
            reply.recycle();
            throw e;
        } finally {
            param.recycle();
        }

        return reply;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
