/*
 * Implements PurchaseRepositoryProvider with two fields: the shared PurchaseManager.INSTANCE, and
 * a RedeemApi created anew for each PurchaseChannel.
 */
package com.prilaren.camcorder.channel;

import com.prilaren.camcorder.purchase.PurchaseManager;
import com.prilaren.camcorder.purchase.PurchaseRepositoryProvider;

public final class PurchaseChannel implements PurchaseRepositoryProvider {
    public final PurchaseManager purchaseRepository = PurchaseManager.INSTANCE;
    public final RedeemApi redeemApi = new RedeemApi();
}
