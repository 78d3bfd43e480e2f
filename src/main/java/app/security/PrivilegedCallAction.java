/*
 * Wraps a ProviderHolder as a PrivilegedAction. Its run method calls ProviderHolder.loadProvider
 * on that holder and returns null.
 */
package app.security;

import java.security.PrivilegedAction;

public final class PrivilegedCallAction implements PrivilegedAction {

    public final ProviderHolder target;

    public PrivilegedCallAction(ProviderHolder target) {
        this.target = target;
    }

    @Override
    public final Object run() {
        ProviderHolder.loadProvider(target);
        return null;
    }
}
