/*
 * Binder interface with three calls that initialise or enqueue work, each taking an
 * IObjectWrapper; WorkManagerUtilStub maps incoming transactions onto them.
 */
package workmanager.ipc;

import android.os.IInterface;

import com.google.android.gms.ads.internal.offline.buffering.zza;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface WorkManagerUtil extends IInterface {
    void initialize(IObjectWrapper wrapper);

    boolean enqueueUniqueWork(IObjectWrapper wrapper, String first, String second);

    boolean enqueueOfflineWork(IObjectWrapper wrapper, zza bufferingData);
}
