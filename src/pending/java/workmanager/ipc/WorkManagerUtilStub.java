/*
 * Receiving side of a binder interface. T3 reads each transaction's arguments from the incoming
 * Parcel in a fixed order and calls the matching WorkManagerUtil method. It then writes a
 * no-exception header and, for the two enqueue calls, a result of 1 or 0.
 */
package workmanager.ipc;

import android.os.Parcel;

import com.google.android.gms.ads.internal.offline.buffering.zza;
import com.google.android.gms.internal.ads.cd;
import com.google.android.gms.internal.ads.dd;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class WorkManagerUtilStub extends cd implements WorkManagerUtil {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean T3(int code, Parcel parcel, Parcel reply) {
        // Code 1 reads a binder wrapper and then two strings for enqueueUniqueWork. Code 2 reads
        // only the wrapper for initialize. Code 3 reads the wrapper and then a zza through
        // zza.CREATOR. The sender must write in the same order.
        if (code == 1) {
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            String first = parcel.readString();
            String second = parcel.readString();
            dd.b(parcel);
            boolean enqueued = enqueueUniqueWork(wrapper, first, second);
            reply.writeNoException();
            reply.writeInt(enqueued ? 1 : 0);
            return true;
        } else if (code == 2) {
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            dd.b(parcel);
            initialize(wrapper);
            reply.writeNoException();
            return true;
        } else if (code != 3) {
            // Unknown codes return false and write nothing to reply.
            return false;
        } else {
            IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            zza bufferingData = (zza) dd.a(parcel, zza.CREATOR);
            dd.b(parcel);
            boolean enqueued = enqueueOfflineWork(wrapper, bufferingData);
            reply.writeNoException();
            reply.writeInt(enqueued ? 1 : 0);
            return true;
        }
    }
}
