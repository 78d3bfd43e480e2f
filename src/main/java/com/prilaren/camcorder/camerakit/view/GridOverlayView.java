/*
 * Draws a rule-of-thirds grid: two vertical and two horizontal white lines that split the view
 * into nine equal cells. The line positions are recomputed from the view's current size on every
 * draw.
 */
package com.prilaren.camcorder.camerakit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.google.common.primitives.a_2;
import com.google.common.primitives.h_2;

public final class GridOverlayView extends View {

    public final Paint gridPaint;

    public GridOverlayView(Context context) {
        super(context, null, 0);
        Paint paint = new Paint();
        paint.setStrokeWidth(a_2.r(0.57d));
        // -1 is 0xFFFFFFFF, which is opaque white.
        paint.setColor(-1);
        this.gridPaint = paint;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        h_2.g(canvas, "canvas");
        super.onDraw(canvas);
        float f = 3;
        // A 900 px wide view gets vertical lines at 300 and 600; the float division keeps the
        // spacing exact when the size is not a multiple of 3.
        float width = (getWidth() * 1.0f) / f;
        float height = (getHeight() * 1.0f) / f;
        int i = 1;
        for (int i2 = 1; i2 < 3; i2++) {
            canvas.drawLine(width * i2, 0.0f, width * i2, getHeight(), this.gridPaint);
        }
        while (i < 3) {
            canvas.drawLine(0.0f, i * height, getWidth(), i * height, this.gridPaint);
            i++;
        }
    }
}
