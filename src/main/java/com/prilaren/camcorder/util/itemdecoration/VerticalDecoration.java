/*
 * Gives each item of a RecyclerView half the spacing above and below it, so stacked neighbors end
 * up one spacing apart. The first item's top and the last item's bottom can take their own
 * offsets, and -1 for either keeps the half spacing.
 */
package com.prilaren.camcorder.util.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDecoration extends RecyclerView.ItemDecoration {

    public int firstOffset;

    public int lastOffset;

    public final int spacing;

    public VerticalDecoration(int spacing, int firstOffset, int lastOffset) {
        this.firstOffset = -1;
        this.lastOffset = -1;
        this.spacing = spacing;
        this.firstOffset = firstOffset;
        this.lastOffset = lastOffset;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        if (recyclerView.getAdapter() == null) {
            return;
        }
        // Index of the last item, for example 4 for an adapter of 5 items.
        int itemCount = recyclerView.getAdapter().getItemCount() - 1;
        int spacing = this.spacing;
        // Checked before the last-item case, so a lone item gets firstOffset on top but only half
        // spacing below.
        if (adapterPosition == 0) {
            int firstOffset = this.firstOffset;
            rect.top = firstOffset == -1 ? spacing / 2 : firstOffset;
            // Integer division: a spacing of 9 gives 4 per side, which leaves 8 between neighbors.
            rect.bottom = spacing / 2;
            return;
        }
        if (adapterPosition == itemCount) {
            rect.top = spacing / 2;
            int lastOffset = this.lastOffset;
            rect.bottom = lastOffset == -1 ? spacing / 2 : lastOffset;
            return;
        }
        rect.top = spacing / 2;
        rect.bottom = spacing / 2;
    }
}
