package com.google.android.gms.internal.ads;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Base of the app's small forwarding listeners; d wires a view's clicks to a function taking the
 * clicked view.
 */
public class ya {
    /** Every click on view runs action with that view. */
    public static void d(View view, final Function1<? super View, kotlin.Unit> action) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.invoke(v);
            }
        });
    }
}
