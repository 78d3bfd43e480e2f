// Stand-in for the measurement SDK's client task that registers (kind 1) a listener proxy with
// the service; the service never connects here, so f1_2.f drops it unrun.
package com.google.android.gms.internal.measurement;

public class k1_2 {
    public final f1_2 client;
    public final d1_2 proxy;
    public final int kind;

    public k1_2(f1_2 client, d1_2 proxy, int kind) {
        this.client = client;
        this.proxy = proxy;
        this.kind = kind;
    }
}
