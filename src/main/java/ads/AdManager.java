package ads;

/**
 * The app's ad switch. While enabled, banner hosts show their banner to users without VIP.
 */
public final class AdManager {

    public static final AdManager instance = new AdManager();

    public volatile boolean enabled = true;

    private AdManager() {
    }
}
