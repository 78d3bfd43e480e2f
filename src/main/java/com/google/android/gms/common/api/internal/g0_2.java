package com.google.android.gms.common.api.internal;

import com.google.android.gms.signin.internal.zak;

/**
 * Sign-in work posted to a handler, told apart by kind: 2 hands the sign-in answer b to the
 * receiver a.
 */
public final class g0_2 implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public g0_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((c0_2) a).onSignInComplete((zak) b);
                break;
            default:
                throw new IllegalStateException("no case for kind " + kind);
        }
    }
}
