/*
 * Item decoration whose two hooks end in throw null. getItemOffsets does so after querying the
 * child's adapter position. onDraw walks the visible children in layout order and does so at the
 * first one whose adapter position is not 0.
 */
package com.prilaren.camcorder.util.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDivideLineDecoration extends RecyclerView.ItemDecoration {
    static {
        // Builds a Rect when the class is initialized and keeps no reference to it.
        new Rect();
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        recyclerView.getChildAdapterPosition(view);
        throw null;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childView = recyclerView.getChildAt(i);
            if (recyclerView.getChildAdapterPosition(childView) != 0) {
                throw null;
            }
        }
    }
}
