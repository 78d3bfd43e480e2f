/*
 * Handles the reply to the bout-end request: a successful reply turns the listener's receiver on,
 * and a failed one turns it off. The response body is never read.
 */
package com.prilaren.feedback.message;

import android.util.Log;

import com.prilaren.utils.http.ErrorType;
import com.prilaren.utils.http.Http;
import app.libraries.MultiEventHandler;

public final class BoutEndCallback implements Http.HttpCallback {
    public final MultiEventHandler listener;

    public BoutEndCallback(MultiEventHandler reply) {
        listener = reply;
    }

    @Override
    public final void onError(ErrorType type, String extraMessage) {
        // Every error type takes this path, so any failure, network or server, deactivates the
        // receiver.
        Log.e("MessageManager", "sendBoutEnd error");
        if (listener != null) {
            listener.setReceiverActive(false);
        }
    }

    @Override
    public final void onSuccess(String response) {
        if (listener != null) {
            listener.setReceiverActive(true);
        }
    }
}
