package com.prilaren.utils;

import android.content.Context;

import com.android.billingclient.api.f0_2;

/** Toasts for messages kept as string resources. */
public final class AlertMsgUtil {

    private AlertMsgUtil() {
    }

    /** Shows the string resource in a short toast, from any thread; nothing until the app's context is kept. */
    public static void showToastMsg(int resId) {
        Context context = f0_2.k != null ? f0_2.k : f0_2.i;
        if (context == null) {
            return;
        }
        f0_2.p(context.getString(resId));
    }
}
