/*
 * Tracks whether a usable network exists, as state 1 (available) or 2 (none). The state is seeded
 * from the active network at construction, so the first broadcast only notifies if it differs.
 * onReceive reports a code to the listener only on a transition, so repeated broadcasts with no
 * change produce no callbacks.
 */
package feedback.refund;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.libraries.MultiEventHandler;

/**
 * 网络监听器
 */
public final class NetworkStateReceiver extends BroadcastReceiver {
    public final MultiEventHandler listener;
    public int state;

    public NetworkStateReceiver(Context context, MultiEventHandler listener) {
        ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network != null && network.isAvailable()) {
            state = 1;
        } else {
            state = 2;
        }
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network != null && network.isAvailable()) {
            // Checking the stored state first turns each run of identical broadcasts into a single
            // notification.
            if (state != 1) {
                state = 1;
                if (listener != null) {
                    listener.onActivityStateChanged(1);
                }
            }
        } else if (state != 2) {
            state = 2;
            if (listener != null) {
                listener.onActivityStateChanged(2);
            }
        }
    }
}
