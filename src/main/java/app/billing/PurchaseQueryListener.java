/*
 * Collects one query's results into a list and flag array shared with a second listener, then runs
 * the shared callback.
 */
package app.billing;

import androidx.camera.core.processing.TaskDispatchRunnable;

import com.android.billingclient.api.i_2;
import com.android.billingclient.api.p_2;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseQueryListener implements p_2 {
    public final int kind;
    public final boolean[] flags;
    public final List records;
    public final Runnable callback;

    public PurchaseQueryListener(final ArrayList purchases, final boolean[] flags, final TaskDispatchRunnable callback, final int kind) {

        super();
        this.kind = kind;
        this.records = purchases;
        this.flags = flags;
        this.callback = callback;

    }

    @Override
    public final void a(final i_2 code, final List purchases) {

        // Kind 0 marks flags[0], any other kind flags[1]. On a code.a of 0 the results are
        // appended before the flag is set and the callback run, so the callback sees them; any
        // other code changes nothing and does not run it.
        switch(kind) {

            default: {
                if (0 == code.a) {
                    records.addAll(purchases);
                    flags[1] = true;
                    callback.run();
                }
                break;
            }
            case 0: {
                if (0 == code.a) {
                    records.addAll(purchases);
                    flags[0] = true;
                    callback.run();
                }
                break;
            }
        }
    }
}
