/*
 * Clips its child views to the outline of a nine-patch chat bubble: children are drawn into an
 * offscreen layer, then the bubble is drawn over them with DST_IN, so only child pixels under
 * opaque bubble pixels remain. The bubble area starts at half the screen width by a quarter of its
 * height, and setRatio reshapes it to a width-to-height ratio.
 */
package com.prilaren.feedback.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.changpeng.oldreel.dv.R;

import compat.BitmapConfigUtil;

public class BubbleMaskFrame extends RelativeLayout {

    public Paint maskPaint;
    public Bitmap bubbleBitmap;
    public int width, height;
    public int halfWidth;
    public int baseHeight;

    public BubbleMaskFrame(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        width=metrics.widthPixels/2;
        halfWidth = width;
        baseHeight = height=metrics.heightPixels/4;

        //加载资源图片参数设置
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            BitmapConfigUtil.setColorSpace(options, ColorSpace.get(ColorSpace.Named.SRGB));
        }

        // The tag is read from the layout attributes by the superclass constructor, so it must be
        // set there as a numeric string; "0" picks the first bubble, any other number the second.
        int i = Integer.parseInt((String) getTag());
        if (i == 0) {
            bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chat_bubble1, options);
        } else {
            bubbleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chat_bubble2, options);
        }

        new Paint().setColor(Color.RED);

        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setRatio(double ratio){
        if (ratio <= 0){
            ratio = 1;
        }

        // On a 1080 by 1920 screen halfWidth is 540 and baseHeight 480: ratio 2 gives 540 by 270,
        // ratio 0.5 gives 240 by 480, and ratio 1 gives 480 by 480.
        if (ratio > 1){
            width=halfWidth;
            height = (int) (width/ratio);
        }else {
            height=baseHeight;
            width =(int) (height * ratio);
        }
        invalidate();
    }


    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The offscreen layer keeps DST_IN from erasing what is already drawn behind this view.
        canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        Rect rect = new Rect(0, 0, width, height);
        NinePatch ninePatch = new NinePatch(bubbleBitmap, bubbleBitmap.getNinePatchChunk(), null);
        ninePatch.draw(canvas, rect, maskPaint);
        canvas.restore();
    }
}
