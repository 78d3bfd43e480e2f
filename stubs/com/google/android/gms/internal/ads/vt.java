// Stand-in for the Mobile Ads SDK's query-info callback (play-services-ads, not served): n reports
// a failure, v1 the signals.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

public interface vt {
    void n(String message) throws RemoteException;

    void v1(Bundle extras, String query, String requestJson) throws RemoteException;
}
