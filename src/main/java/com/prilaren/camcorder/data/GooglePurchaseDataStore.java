/*
 * Singleton PreferenceStore whose getPrefName returns "gp_purchase_data". INSTANCE and instance
 * are the same object, and only the inherited accessors are available.
 */
package com.prilaren.camcorder.data;

public final class GooglePurchaseDataStore extends PreferenceStore {
    public static final GooglePurchaseDataStore INSTANCE = new GooglePurchaseDataStore();
    public static final GooglePurchaseDataStore instance = INSTANCE;

    @Override // com.prilaren.camcorder.data.PreferenceStore
    public final String getPrefName() {
        return "gp_purchase_data";
    }
}
