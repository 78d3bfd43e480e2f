/*
 * Implements ChannelRepositoryProvider with one public billingClient field, a new d0_2 built for
 * each BillingChannel.
 */
package com.prilaren.camcorder.channel;

import com.android.billingclient.api.d0_2;
import com.prilaren.camcorder.purchase.ChannelRepositoryProvider;

public final class BillingChannel implements ChannelRepositoryProvider {
    public final d0_2 billingClient = new d0_2(9);
}
