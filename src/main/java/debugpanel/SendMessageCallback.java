package debugpanel;

import com.prilaren.gautil.debug.ResultCallback;
import com.prilaren.gautil.debug.adapter.VersionOptionAdapter;
import com.prilaren.utils.ThreadUtil;

/**
 * Told once the recorder has switched the events on (type 0) or off (type 1). The version list
 * shows the records whose state changed, so it is redrawn on the main thread.
 */
public final class SendMessageCallback implements ResultCallback {
    public final DebugPanelClickListener listener;
    public final int type;

    public SendMessageCallback(DebugPanelClickListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public final void onResult(Object obj) {
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                VersionOptionAdapter adapter = listener.getActivity().versionAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
