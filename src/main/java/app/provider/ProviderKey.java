package app.provider;

import java.security.BasicPermission;

/**
 * A permission to change one setting of a security provider: name is the provider's, actions the
 * setting's.
 */
public final class ProviderKey extends BasicPermission {
    public ProviderKey(String name, String actions) {
        super(name, actions);
    }
}
