package debugpanel;

import com.prilaren.gautil.debug.ResultCallback;
import com.prilaren.utils.ThreadUtil;

import app.work2.ActionTask;

/**
 * Hands a query result to a debug screen's list on the main thread. type picks the owner: 0 the
 * event browser, 1 the event selector, 2 the selector's version listener, 3 the panel's click
 * listener, 4 the version filter dialog.
 */
public final class DebugCallback implements ResultCallback {
    public final Object owner;
    public final int type;

    public DebugCallback(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onResult(Object obj) {
        int kind;
        switch (type) {
            case 0:
                kind = 16;
                break;
            case 1:
                kind = 18;
                break;
            case 2:
                kind = 19;
                break;
            case 3:
                kind = 20;
                break;
            default:
                kind = 21;
                break;
        }
        ThreadUtil.runOnMainThread(new ActionTask(this, obj, kind));
    }
}
