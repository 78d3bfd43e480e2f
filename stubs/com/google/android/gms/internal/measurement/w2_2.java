// Stand-in for a Google Analytics app config message (play-services-measurement internals): r()
// is the count of entries it holds; a stand-in config holds none.
package com.google.android.gms.internal.measurement;

public class w2_2 {
    public int r() {
        return 0;
    }
}
