/*
 * Renders a text layer into a GL texture and caches it until release. getTexture sets up a
 * TextPaint from the subclass's style getters and sizes a StaticLayout to the widest line. It
 * draws the layout twice onto a padded bitmap, first as a stroke with a shadow and then as a plain
 * fill. getCoords builds the texture first and then evaluates the vertex coordinates lazily, once
 * per instance.
 */
package com.prilaren.camcorder.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.cache.GlTexture;

import com.android.billingclient.api.f0_2;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.manager.TypefaceLoader;

import lazy.LazyValue;

import java.util.List;

import kotlin.text.v_2;

public abstract class TextFrame extends FrameRenderable {
    /**
     * Evaluated once, on the first getCoords after getTexture. Later calls and releases do not
     * recompute it.
     */
    public final LazyValue coordsLazy = m6_2.v(new VertexCoordsLambda(this));
    /**
     * Null until first requested, and reset to null by release.
     */
    public GlTexture texture;

    public abstract RectF getBounds();
    public abstract float getShadowAlpha();
    public abstract String getShadowColor();
    public abstract int getShadowDy();
    public abstract int getShadowDx();
    public abstract String getFontPath();
    public abstract float getStrokeWidth();
    public abstract float[] getActualCanvasSize();
    public abstract String getTextColor();
    public abstract float[] getTransform();
    public abstract float getTextSize();
    public abstract int getAlignment();
    public abstract float getLineSpacing();
    public abstract float getLetterSpacing();
    public abstract float getShadowRadius();
    public abstract float[] getDesignCanvasSize();
    public abstract float getTextAlpha();
    public abstract String getStrokeColor();
    public abstract String getText();

    @Override
    public void updateTime(long timestampMs) {
        // noop
    }

    @Override
    public final GlTexture getTexture() {
        GlTexture texture = this.texture;
        if (texture != null) {
            return texture;
        }
        TextPaint textPaint = new TextPaint();
        // If no typeface is loaded, the paint keeps its default typeface.
        Typeface tf = TypefaceLoader.loadTypeface(1, getFontPath());
        if (tf != null) {
            textPaint.setTypeface(tf);
        }

        textPaint.setTextSize(getTextSize());
        textPaint.setStrokeWidth(getStrokeWidth());
        // The first pass draws the outline in the stroke color with textAlpha and the shadow.
        textPaint.setColor(Color.parseColor(getStrokeColor()));
        textPaint.setAlpha(f0_2.m(getTextAlpha() * 255.0f));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setLetterSpacing(getLetterSpacing());

        // The shadow keeps the RGB of shadowColor, and its alpha comes from getShadowAlpha() times
        // 255.
        int shadowColorInt = Color.parseColor(getShadowColor());
        int shadowAlphaValue = f0_2.m(getShadowAlpha() * 255.0f);
        int shadowColor = Color.argb(shadowAlphaValue, Color.red(shadowColorInt), Color.green(shadowColorInt), Color.blue(shadowColorInt));
        textPaint.setShadowLayer(getShadowRadius(), getShadowDx(), getShadowDy(), shadowColor);

        Layout.Alignment alignment;
        switch (getAlignment()) {
            case 0:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 1:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            case 2:
            default:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
        }

        float maxLineWidth = -1.0f;
        // Each entry is measured with the stroke paint, and the widest one sets the layout width.
        // Math.ceil rounds up so the widest entry does not wrap. An empty text leaves the width at
        // -1, which the cast turns into a layout width of -1.
        List<String> lines = (List<String>) v_2.W(getText(), new String[]{"\n"});
        for (String line : lines) {
            float lineWidth = textPaint.measureText(line, 0, line.length());
            if (lineWidth > maxLineWidth) {
                maxLineWidth = lineWidth;
            }
        }

        // Line spacing is multiplied by 1.0 plus 3 extra pixels, and font padding is included.
        Layout layout = new StaticLayout(getText(), textPaint, (int) ((float) Math.ceil(maxLineWidth)), alignment, 1.0f, 3.0f, true);
        int padding = 10;
        // The bitmap adds 10 pixels on each side plus room for the shadow offset. For example, a
        // 300x80 layout with dx=4 and dy=-6 gives 324x106. The text is then drawn at (10,16),
        // leaving the 6 pixels above it for the shadow.
        int width = layout.getWidth() + padding + padding + Math.abs(getShadowDx());
        int height = layout.getHeight() + padding + padding + Math.abs(getShadowDy());

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int dx = getShadowDx();
        int left = -dx;
        if (left < 0) {
            left = 0;
        }
        int left2 = left + padding;

        int dy = getShadowDy();
        int top = -dy;
        if (top < 0) {
            top = 0;
        }
        int top2 = top + padding;

        float[] offset = new float[]{left2, top2};
        Canvas canvas = new Canvas(bitmap);
        // Starts from fully transparent pixels so only the drawn text has alpha.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        canvas.translate(offset[0], offset[1]);

        layout.draw(canvas);

        // StaticLayout draws with the same paint object, so changing it here turns the second draw
        // into an opaque fill with no shadow over the stroke.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(getTextColor()));
        textPaint.setAlpha(255);
        textPaint.clearShadowLayer();

        layout.draw(canvas);

        // Undoes the translation and detaches the bitmap before it is used for the texture.
        canvas.translate(-offset[0], -offset[1]);
        canvas.setBitmap(null);

        this.texture = new GlTexture(bitmap);
        // The bitmap is recycled right after the texture is built from it and is not kept.
        bitmap.recycle();

        GlTexture finalTexture = this.texture;
        h_2.d(finalTexture);
        return finalTexture;
    }

    @Override
    public final float[] getCoords() {
        // Makes sure the texture exists before the lazy coordinates are first evaluated.
        getTexture();
        return (float[]) this.coordsLazy.getValue();
    }

    @Override
    public final void release() {
        // Only the texture is dropped. The coordinates stay cached, and the next getTexture draws
        // the text again.
        GlTexture t = this.texture;
        if (t != null) {
            t.unref();
        }
        this.texture = null;
    }
}
