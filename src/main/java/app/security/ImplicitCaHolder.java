/*
 * Holds two provider keys under ProviderHolder.PROVIDER_NAME, one for threadLocalEcImplicitlyCa
 * and one for ecImplicitlyCa, plus a shared ThreadLocal.
 */
package app.security;

import app.provider.ProviderKey;

public abstract class ImplicitCaHolder {

    public static final ProviderKey threadLocalEcParams;

    static {
        Runtime.getRuntime().maxMemory();

        threadLocalEcParams =
                new ProviderKey(ProviderHolder.PROVIDER_NAME, "threadLocalEcImplicitlyCa");

        // Static initialisers run in source order, and a final static field can be assigned here
        // before its declaration further down.
        ecParams = new ProviderKey(ProviderHolder.PROVIDER_NAME, "ecImplicitlyCa");
    }

    public static final ThreadLocal threadLocalHolder = new ThreadLocal<>();


    public static final ProviderKey ecParams;
}
