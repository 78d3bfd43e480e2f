/*
 * Bundles three public, mutable references typed l_2, p_2 and p8.a_2, with no behaviour.
 */
package com.prilaren.camcorder.album.adapter;

import p8.l_2;
import p8.p_2;

public final class CallbackSet {
    public l_2 clickCallback;
    public p_2 secondaryCallback;
    public p8.a_2 tertiaryCallback;
}
