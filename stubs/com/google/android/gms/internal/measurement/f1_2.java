// Stand-in for the measurement SDK's client (its internal name is not in the served
// play-services-measurement-sdk-api): a the log tag, e the registered listeners as
// (listener, proxy) pairs, i the measurement service, which never connects here, so it stays
// null; f takes a task for that service and drops it.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class f1_2 {
    public final String a = "FA";
    public final List e = new ArrayList();
    public volatile zzcc i;

    public void f(k1_2 task) {
    }
}
