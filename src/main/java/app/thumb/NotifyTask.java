/*
 * Runnable that delivers a list to the owning range's client listener by calling b; the client and
 * listener are read when it runs, not when it is built.
 */
package app.thumb;

import java.util.ArrayList;
import java.util.List;

public final class NotifyTask implements Runnable {
    public final boolean flag;
    public final List list;
    public final AlignThumbRange owner;

    public NotifyTask(AlignThumbRange range, boolean b, ArrayList list) {
        this.owner = range;
        this.flag = b;
        this.list = list;
    }

    @Override
    public final void run() {
        com.google.android.material.bottomsheet.a_2 listen = this.owner.client.listener;
        boolean flag = this.flag;
        List list = this.list;
        // Both branches are identical, so flag has no effect on delivery.
        if (flag) {
            listen.b(list);
        } else {
            listen.b(list);
        }
    }
}
