/*
 * Converts a list of o_2 values or SkuDetails into ProductInfo records and passes them, with the
 * status, to the PurchaseListCallback; with no callback set nothing is built.
 */
package app.billing;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.o_2;

import java.util.ArrayList;

public final class SkuDetailsForwarder {

    public final PurchaseListCallback rt;

    public SkuDetailsForwarder(final PurchaseListCallback rt) {
        super();
        this.rt = rt;
    }


    public final void onPurchaseList(final i_2 status, final ArrayList<o_2> purchases) {

        final PurchaseListCallback rt = this.rt;

        if(rt != null) {

            final ArrayList<ProductInfo> list = new ArrayList<>();

            // purchases must not be null here, unlike details below.
            for(final o_2 p : purchases) list.add(new ProductInfo(p));

            rt.onPurchaseList(status, list);
        }
    }

    public final void onSkuDetailsList(final i_2 status, final ArrayList<SkuDetails> details) {

        final PurchaseListCallback rt = this.rt;

        if(rt != null) {

            final ArrayList<ProductInfo> list = new ArrayList<>();

            // A null details list forwards an empty record list.
            if(details != null)
                for(final SkuDetails d : details) list.add(new ProductInfo(d));

            rt.onPurchaseList(status, list);
        }
    }
}
