package app.appset;

import com.google.android.gms.appset.AppSetIdClient;

/**
 * Fetches the app set ID through appSetIdClient; MultiEventHandler kind 12 asks it again when a
 * fetch fails with a retryable status.
 */
public final class AppSetIdFetcher {
    public final AppSetIdClient appSetIdClient;

    public AppSetIdFetcher(AppSetIdClient appSetIdClient) {
        this.appSetIdClient = appSetIdClient;
    }
}
