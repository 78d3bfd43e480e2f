/*
 * Spaces a three-column grid so the outer edges get no horizontal gap and every gap between
 * columns equals spacing. Every row except the first also gets spacing above it.
 */
package com.prilaren.camcorder.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public final int spanCount;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
        this.spanCount = 3;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        int spanCount = this.spanCount;
        // Column of the item; for example, position 4 is column 1.
        int column = adapterPosition % spanCount;
        int spacing = this.spacing;
        // Share the spacing evenly between the columns of the grid
        rect.left = (int) (((float) column) * spacing / ((float) spanCount));
        // With spacing 30, column 0 gets 0 left and 20 right, column 1 gets 10 and 10, and column
        // 2 gets 20 and 0, so neighbors always add up to 30.
        rect.right = spacing - ((int) (((float) (column + 1)) * spacing / ((float) spanCount)));
        if (adapterPosition >= spanCount) {
            rect.top = spacing;
        }
    }
}
