/*
 * Supplier that returns true only if the thumbs' startTime values strictly increase; otherwise it
 * logs the first offending index under the client's tag and returns false.
 */
package app.thumb;

import android.util.Log;

import androidx.core.util.Supplier;

import java.util.ArrayList;
import java.util.List;

public final class SortedCheck implements Supplier {
    public final AlignThumbRange owner;
    public final List thumbs;

    public SortedCheck(AlignThumbRange owner, ArrayList list) {
        this.owner = owner;
        this.thumbs = list;
    }

    @Override
    public final Object get() {
        final AlignThumbRange owner = this.owner;
        final int size = thumbs.size();
        for (int i = 1; i < size; ++i) {
            // Equal neighbours also fail: start times 0, 1000, 1000 fail at i = 2. Lists with zero
            // or one item return true.
            if (((Thumb) thumbs.get((int) i)).startTime <= ((Thumb) thumbs.get((int) (i - 1))).startTime) {
                final StringBuilder sb = new StringBuilder();
                sb.append("tryCollectAndNotify: ");
                sb.append(i);
                Log.e(owner.client.tag, sb.toString());
                return false;
            }
        }
        return true;
    }
}
