package com.android.billingclient.api;

import kotlin.coroutines.Continuation;

/**
 * Small tasks of several screens, told apart by kind. 19 ends an edit export that did not
 * finish: the waiting export step resumes with false.
 */
public final class w_2 implements Runnable {
    private final Object owner;
    private final int kind;

    public w_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19:
                ((Continuation) owner).resumeWith(Boolean.FALSE);
                return;
            default:
                throw new IllegalStateException("no task case for kind " + kind);
        }
    }
}
