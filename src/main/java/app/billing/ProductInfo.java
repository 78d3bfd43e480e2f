/*
 * Builds one product record either from a SkuDetails JSON object or from an o_2 value, keeping the
 * product id, price and introductory price as strings; fromPurchase tells which constructor ran.
 * Fields not found stay empty.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.o_2;

import java.util.List;

import org.json.JSONObject;

public final class ProductInfo {

    public SkuDetails skuDetails;
    public String productId;
    public final boolean fromPurchase;
    public String price;
    public String introductoryPrice;
    public o_2 purchase;

    public ProductInfo(final SkuDetails skuDetails) {

        super();

        this.productId = "";
        this.price = "";
        this.introductoryPrice = "";
        this.fromPurchase = false;

        this.skuDetails = skuDetails;
        this.productId = skuDetails.b.optString("productId");
        skuDetails.a();
        final JSONObject json = skuDetails.b;

        json.optString("title");
        json.optString("description");
        price = json.optString("price");
        json.optLong("price_amount_micros");
        json.optString("price_currency_code");
        json.optString("freeTrialPeriod");
        json.optString("subscriptionPeriod");
        introductoryPrice = json.optString("introductoryPrice");
        json.optString("introductoryPricePeriod");
        json.optInt("introductoryPriceCycles");
        json.optLong("introductoryPriceAmountMicros");
    }

    public ProductInfo(final o_2 purchase) {
        super();

        this.productId = "";
        this.price = "";
        this.introductoryPrice = "";
        this.fromPurchase = true;
        this.purchase = purchase;
        this.productId = purchase.c;

        // An "inapp" type takes the price from purchase.a() and stops; a null result leaves price
        // empty.
        if("inapp".equals(purchase.d)) {

            final l_2 offer = purchase.a();

            if(offer != null) this.price = offer.a;

            return;
        }

        final List list = purchase.h;
        // Only the first element of purchase.h is read; a null or empty list leaves both prices
        // empty.
        if(list==null || list.isEmpty()) return;

        for(final m_2 m : (List<m_2>) ((n_2) list.get(0)).b.c) {

            final int mode = m.c;
            final String formatted = m.a;

            // Later entries overwrite earlier ones. Example: an entry with c 2 and b 0, then one
            // with c 1, sets price from the second and leaves introductoryPrice empty.
            if(mode == 1) this.price = formatted;
                else if(mode == 2 && m.b != 0L) this.introductoryPrice = formatted;
        }
    }
}
