package com.prilaren.camcorder.helper;

import resolvers.SecondaryResolver;

/** Asks the first resolver and falls back to the second one when it has no answer. */
public final class FallbackResolver implements Resolver {
    public final Resolver after;
    public final Resolver first;

    public FallbackResolver(Resolver first, SecondaryResolver after) {
        com.google.common.primitives.h_2.g(first, "first");
        com.google.common.primitives.h_2.g(after, "after");
        this.first = first;
        this.after = after;
    }

    /**
     * Any non-null answer from first wins, including false. after is asked only when first returns
     * null, and its result is returned even if that is null too.
     */
    @Override
    public Boolean resolve(String name, String[] args) {
        Boolean bool = (Boolean) this.first.resolve(name, args);
        if (bool != null) {
            return bool;
        }
        return (Boolean) this.after.resolve(name, args);
    }
}
