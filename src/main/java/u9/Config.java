package u9;

import android.content.Context;

/** The context the development platform is read from. */
public final class Config {
    public final Context context;

    public Config(Context context) {
        this.context = context;
    }
}
