package r1;

import com.google.android.gms.internal.ads.bi;

/**
 * The ads flags: flags.get answers a flag's value, here always its default, since no flag values
 * are fetched.
 */
public final class FlagConfig {
    public static final FlagConfig INSTANCE = new FlagConfig();

    public final Store flags = new Store();

    private FlagConfig() {
    }

    public static final class Store {
        public Object get(bi flag) {
            return flag.defaultValue;
        }
    }
}
