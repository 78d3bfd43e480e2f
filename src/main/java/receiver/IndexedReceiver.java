package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.prilaren.gautil.debug.service.FloatViewService;

import floatview.FloatViewManager;

/**
 * Receives "action_float_service_op" for the floating debug window: "stop" ends the service,
 * "display" replaces the info text (an empty string clears it).
 */
public final class IndexedReceiver extends BroadcastReceiver {
    public final FloatViewService service;
    public final int kind;

    public IndexedReceiver(FloatViewService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra("stop", false)) {
            service.stopSelf();
            return;
        }
        if (intent.hasExtra("display")) {
            TextView infoView = FloatViewManager.getInstance().infoView;
            if (infoView != null) {
                infoView.setText(intent.getStringExtra("display"));
            }
        }
    }
}
