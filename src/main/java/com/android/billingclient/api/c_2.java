package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.f;

import java.util.ArrayList;
import java.util.Map;

/**
 * Builds a purchase flow's parameters (a g_2): the products, either as ProductDetails params
 * (f_3, d entries) or as SkuDetails (g), never both.
 */
public final class c_2 {
    public final int kind;
    /** ProductDetails params (d) of the products to buy. */
    public ArrayList f_3;
    /** SkuDetails of the products to buy. */
    public ArrayList g;
    /** Ad overlay role (MultiEventHandler.handleOverlayEvent): the open overlay's label. */
    public String c;
    /** The overlay's ad view; the ads SDK that supplies one is not served, so there is none. */
    public Object d;
    /** Whether the overlay is shown. */
    public boolean e;

    public c_2(int kind) {
        this.kind = kind;
    }

    /** The parameters: no account or profile id, no subscription replacement. */
    public g_2 b() {
        boolean hasProducts = f_3 != null && !f_3.isEmpty();
        boolean hasSkus = g != null && !g.isEmpty();
        if (!hasProducts && !hasSkus) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        if (hasProducts && hasSkus) {
            throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
        }
        g_2 params = new g_2(kind);
        params.a = null;
        params.b_3 = null;
        params.e = new com.android.billingclient.api.f();
        params.f = new f(hasProducts ? f_3 : new ArrayList());
        params.g = hasSkus ? new ArrayList(g) : new ArrayList();
        return params;
    }

    /** Sends an overlay event to the ad view d; with no ads SDK there is none, so nothing is sent. */
    public void d(String event, Map params) {
    }
}
