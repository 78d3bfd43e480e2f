/*
 * Singleton PreferenceStore whose getPrefName returns PRO_DATA_NAME. INSTANCE, instance and
 * preferences all refer to the one object built in the static block.
 */
package com.prilaren.camcorder.data;

public final class ProDataStore extends PreferenceStore {
    public static final ProDataStore INSTANCE;
    public static final String PRO_DATA_NAME;
    public static final ProDataStore instance, preferences;

    static {
        ProDataStore proDataStore = new ProDataStore();
        INSTANCE = proDataStore;
        instance = preferences = proDataStore;
        // This is assigned after the instance is built, so getPrefName returns null for any call
        // made before this line runs.
        PRO_DATA_NAME = "pro_data";
    }

    @Override // com.prilaren.camcorder.data.PreferenceStore
    public final String getPrefName() {
        return PRO_DATA_NAME;
    }
}
