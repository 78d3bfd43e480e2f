package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilaren.camcorder.manager.ServerTimeManager;

/**
 * Receiver whose role is picked by kind. Kind 2 listens for the device clock being set: the
 * trusted time is the device clock plus the server offset, so a changed clock makes that offset
 * wrong, and the server time is asked for again.
 */
public final class TimeSetBroadcast extends BroadcastReceiver {

    public final int kind;

    public TimeSetBroadcast(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 2 && Intent.ACTION_TIME_CHANGED.equals(intent.getAction())) {
            ServerTimeManager.requestServerTime();
        }
    }
}
