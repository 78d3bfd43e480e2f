package com.google.android.gms.internal.ads;

// Future callback: b receives the result, n the failure.
public interface h71 {
    void b(Object obj);

    void n(Throwable th);
}
