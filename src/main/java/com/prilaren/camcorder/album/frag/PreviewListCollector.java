/*
 * Turns flow emissions into updates on an album preview fragment, with the fixed mode choosing how
 * each value is read. In mode 0 the value is a list of album media; each entry becomes a preview
 * item keyed by its list position, and the adapter's items are replaced wholesale and redrawn. In
 * any other mode the value is a number that becomes both the fragment's initial position and the
 * adapter's playing index. Both paths return the same y_2.a value.
 */
package com.prilaren.camcorder.album.frag;

import com.google.android.gms.internal.measurement.q4_2;
import com.prilaren.album.bean.AlbumMedia;
import com.prilaren.camcorder.exoplayer.PreviewItem;
import com.prilaren.camcorder.exoplayer.preview.AlbumPreviewAdapter;

import g8.y_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.z_2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PreviewListCollector implements FlowCollector {

    public final AlbumPreviewFragment fragment;
    public final int mode;

    public PreviewListCollector(AlbumPreviewFragment albumPreviewFragment, int mode) {
        this.mode = mode;
        this.fragment = albumPreviewFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        y_2 unit = y_2.a;
        int mode = this.mode;
        AlbumPreviewFragment albumPreviewFragment = this.fragment;
        switch (mode) {
            case 0:
                List list = (List) value;
                int defaultIndex = AlbumPreviewFragment.DEFAULT_INDEX2;
                AlbumPreviewAdapter adapter = albumPreviewFragment.getAdapter();
                Iterable iterable = (Iterable) list;
                // The list is presized from the source iterable; one preview item is added per
                // media entry, so sizes match.
                ArrayList items = new ArrayList(z_2.b0(iterable));
                int index = 0;
                for (Object element : iterable) {
                    int nextIndex = index + 1;
                    // The counter can only go negative once the int wraps past Integer.MAX_VALUE
                    // elements; the branch ends in a throw, so it never falls through.
                    if (index < 0) {
                        q4_2.F();
                        throw null;
                    }
                    // Ids follow position, so the first media gets index 0; a 1920x1080 clip with
                    // orientation 90 becomes an item 1080 wide and 1920 high.
                    AlbumMedia albumMedia = (AlbumMedia) element;
                    // Rotated media swap width and height
                    items.add((albumMedia.orientation == 90 || albumMedia.orientation == 270) ? new PreviewItem(index, albumMedia.path, albumMedia.duration, albumMedia.height, albumMedia.width, albumMedia.isVideo(), albumMedia.loadState) : new PreviewItem(index, albumMedia.path, albumMedia.duration, albumMedia.width, albumMedia.height, albumMedia.isVideo(), albumMedia.loadState));
                    index = nextIndex;
                }
                adapter.getClass();
                adapter.setItems(items);
                // The whole list was swapped, so every row is redrawn.
                adapter.notifyDataSetChanged();
                return unit;
            default:
                // Any other mode requires a Number here; another type fails the cast with
                // ClassCastException.
                int intValue = ((Number) value).intValue();
                albumPreviewFragment.initialPosition = intValue;
                albumPreviewFragment.getAdapter().setPlayingIndex(intValue);
                return unit;
        }
    }
}
