/*
 * Opens the debug menu after a burst of taps, keeping the tap count, last tap time, watched view
 * and shown dialog in static fields of q4_2, so every instance shares them. Taps count only while
 * q4_2.f is set and the view held in q4_2.i is still reachable.
 */
package debug;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.gms.internal.measurement.q4_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class DebugTriggerListener implements View.OnClickListener {
    // Five taps, each within 500 ms of the previous one, open the debug menu.
    @Override
    public final void onClick(View view) {
        Reference ref = q4_2.i;
        if(ref != null) {
            if(ref.get() != null) {
                Context context = ((View)q4_2.i.get()).getContext();
                if(q4_2.f) {
                    long cur = System.currentTimeMillis();
                    // A gap over 500 ms resets the count before this tap is added, so a slow tap
                    // starts a new run at 1.
                    if(cur - q4_2.g > 500L) {
                        q4_2.h = 0;
                    }
                    q4_2.g = cur;
                    ++q4_2.h;
                    if(q4_2.h >= 5) {
                        // The count resets on the fifth tap even when the context check below
                        // fails.
                        q4_2.h = 0;
                        if(context != null && ((context instanceof ContextThemeWrapper))) {
                            Reference ref2 = q4_2.j;
                            if(ref2 != null && ref2.get() != null) {
                                // A dialog from an earlier trigger is dismissed before a new one
                                // replaces it.
                                if(((Dialog)q4_2.j.get()).isShowing()) {
                                    ((Dialog)q4_2.j.get()).dismiss();
                                    q4_2.j.clear();
                                }
                            }
                            q4_2.j = null;
                            DebugMenuDialog dialog = new DebugMenuDialog(context);
                            q4_2.j = new WeakReference(dialog);
                            try {
                                ((Dialog)q4_2.j.get()).show();
                                return;
                            }
                            catch(Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
