package app.security;

/**
 * The app's security provider: PROVIDER_NAME names it in its setting permissions (ImplicitCaHolder),
 * and loadProvider fills it in, run privileged by PrivilegedCallAction.
 */
public final class ProviderHolder {
    public static final String PROVIDER_NAME = "BC";

    /** The app registers no algorithms of its own, so there is nothing to load into the provider. */
    public static void loadProvider(ProviderHolder provider) {
    }
}
