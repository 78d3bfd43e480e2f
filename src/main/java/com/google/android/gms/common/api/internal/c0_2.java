package com.google.android.gms.common.api.internal;

import android.os.Handler;

import com.google.android.gms.signin.internal.zak;

import app.signin.SignInCallbackBase;

/**
 * Receives a sign-in's answer (code 8 of the callbacks) and handles it on handler d, where
 * onSignInComplete runs.
 */
public abstract class c0_2 extends SignInCallbackBase {
    public Handler d;

    public abstract void onSignInComplete(zak result);
}
