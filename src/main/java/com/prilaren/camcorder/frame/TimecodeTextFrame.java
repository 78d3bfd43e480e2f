/*
 * Builds a text layer that shows the media time passed to updateTime as a timecode, using a
 * pattern whose letter tokens stand for hours, minutes and seconds. The constructor stores the
 * styling values and canvas sizes read back through the TextFrame getters, plus the raw pattern.
 * Each updateTime splits timeUs into hours, wrapped minutes and seconds, and total minutes and
 * seconds. It passes each value, with its tokens, through v_2.S in a fixed order. When the
 * resulting text differs from the previous text, it releases the inherited texture.
 */
package com.prilaren.camcorder.frame;

import android.graphics.RectF;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.frame.ContentMode;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.cache.GlTexture;
import kotlin.text.v_2;

public final class TimecodeTextFrame extends TextFrame {
    public final int frameType;
    public final float fontSize;
    public final String fontPath;
    public final RectF bounds;
    public final float[] margins;
    public final float spacing;
    public final int maxLines;
    public final String textColor;
    public final float strokeWidth;
    public final String strokeColor;
    public final float shadowBlur;
    public final float shadowOffsetX;
    public final String shadowColor;
    public final float shadowOffsetY;
    public final float lineSpacing;
    public final int maxWidth;
    public final int maxHeight;
    public final float[] designCanvasSize;
    public final float[] actualCanvasSize;
    public final float scale;
    /**
     * Raw pattern as given. updateTime starts from it on every call, not from the previous text.
     */
    public final String timeFormat;
    /**
     * Text from the last updateTime, compared with the next result to decide whether the texture
     * is released.
     */
    public String currentText;

    public TimecodeTextFrame(String id, int frameType, float fontSize, ContentMode contentMode, String fontPath, RectF bounds, float[] margins, float spacing, int maxLines, String textColor, float strokeWidth, String strokeColor, float shadowBlur, float shadowOffsetX, String shadowColor, float shadowOffsetY, float lineSpacing, int maxWidth, int maxHeight, float[] designCanvasSize, float[] actualCanvasSize, float scale, String format) {
        h_2.g(id, "id");
        h_2.g(contentMode, "contentMode");
        h_2.g(fontPath, "fontPath");
        h_2.g(textColor, "textColor");
        h_2.g(strokeColor, "strokeColor");
        h_2.g(shadowColor, "shadowColor");
        h_2.g(designCanvasSize, "designCanvasSize");
        h_2.g(actualCanvasSize, "actualCanvasSize");
        h_2.g(format, "format");
        this.frameType = frameType;
        this.fontSize = fontSize;
        this.fontPath = fontPath;
        this.bounds = bounds;
        this.margins = margins;
        this.spacing = spacing;
        this.maxLines = maxLines;
        this.textColor = textColor;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.shadowBlur = shadowBlur;
        this.shadowOffsetX = shadowOffsetX;
        this.shadowColor = shadowColor;
        this.shadowOffsetY = shadowOffsetY;
        this.lineSpacing = lineSpacing;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.designCanvasSize = designCanvasSize;
        this.actualCanvasSize = actualCanvasSize;
        this.scale = scale;
        this.timeFormat = format;
        currentText = "";
    }

    @Override
    public int getZOrder() {
        return frameType;
    }

    @Override
    public float getAlpha() {
        // As in the other getters here, the getter name and field name differ: getAlpha returns
        // fontSize, the third constructor argument.
        return fontSize;
    }

    @Override
    public void updateTime(long timeUs) {
        // lowercase m and s wrap at 60, uppercase M and S are totals
        long hour = TimeUnit.MICROSECONDS.toHours(timeUs);
        // Worked example: timeUs 3,725,000,000 is 3725 s, which gives hour 1, min 62 % 60 = 2, sec
        // 3725 % 60 = 5, minTotal 62 and secTotal 3725. TimeUnit conversions truncate, so 59.9 s
        // counts as 59.
        long min = TimeUnit.MICROSECONDS.toMinutes(timeUs) % 60;
        long sec = TimeUnit.MICROSECONDS.toSeconds(timeUs) % 60;
        long minTotal = TimeUnit.MICROSECONDS.toMinutes(timeUs);
        long secTotal = TimeUnit.MICROSECONDS.toSeconds(timeUs);
        // %02d pads to at least two digits and never truncates, so 1 gives 01 and 3725 stays 3725.
        // The unpadded String.valueOf form is paired with the single-letter token.
        String hourText = String.format(Locale.US, "%02d", Arrays.copyOf(new Object[]{Long.valueOf(hour)}, 1));
        h_2.f(hourText, "format(...)");
        // For each letter, v_2.S is called with the doubled token first and then the single one,
        // each time on the previous result. Hours come first, then the wrapped minutes and
        // seconds, then the totals.
        String withHours = v_2.S(v_2.S(timeFormat, "HH", hourText), "H", String.valueOf(hour));
        String minText = String.format(Locale.US, "%02d", Arrays.copyOf(new Object[]{Long.valueOf(min)}, 1));
        h_2.f(minText, "format(...)");
        String text = v_2.S(v_2.S(withHours, "mm", minText), "m", String.valueOf(min));
        String secText = String.format(Locale.US, "%02d", Arrays.copyOf(new Object[]{Long.valueOf(sec)}, 1));
        h_2.f(secText, "format(...)");
        String text2 = v_2.S(v_2.S(text, "ss", secText), "s", String.valueOf(sec));
        String minTotalText = String.format(Locale.US, "%02d", Arrays.copyOf(new Object[]{Long.valueOf(minTotal)}, 1));
        h_2.f(minTotalText, "format(...)");
        // The total tokens come after mm and ss. In the example above, MM is paired with 62 and SS
        // with 3725.
        String text3 = v_2.S(v_2.S(text2, "MM", minTotalText), "M", String.valueOf(minTotal));
        String secTotalText = String.format(Locale.US, "%02d", Arrays.copyOf(new Object[]{Long.valueOf(secTotal)}, 1));
        h_2.f(secTotalText, "format(...)");
        String format = v_2.S(v_2.S(text3, "SS", secTotalText), "S", String.valueOf(secTotal));
        // All five values depend only on whole seconds, so every timeUs within the same second
        // yields the same text and keeps the texture.
        if (!h_2.a(currentText, format)) {
            GlTexture tex = this.texture;
            if (tex != null) {
                tex.unref();
            }
            this.texture = null;
        }
        // Saved only after the check, because the comparison needs the earlier value.
        currentText = format;
    }

    @Override
    public float[] getActualCanvasSize() {
        return actualCanvasSize;
    }

    @Override
    public int getAlignment() {
        return maxLines;
    }

    @Override
    public float getLineSpacing() {
        return spacing;
    }

    @Override
    public String getText() {
        return currentText;
    }

    @Override
    public float[] getDesignCanvasSize() {
        return designCanvasSize;
    }

    @Override
    public String getFontPath() {
        return fontPath;
    }

    @Override
    public float getLetterSpacing() {
        return scale;
    }

    @Override
    public RectF getBounds() {
        return bounds;
    }

    @Override
    public float[] getTransform() {
        return margins;
    }

    @Override
    public float getShadowRadius() {
        // Shadow radius is the shadowOffsetY field, and the next two getters return maxWidth and
        // maxHeight as shadow dx and dy.
        return shadowOffsetY;
    }

    @Override
    public String getShadowColor() {
        return shadowColor;
    }

    @Override
    public int getShadowDx() {
        return maxWidth;
    }

    @Override
    public int getShadowDy() {
        return maxHeight;
    }

    @Override
    public float getShadowAlpha() {
        return lineSpacing;
    }

    @Override
    public String getStrokeColor() {
        return strokeColor;
    }

    @Override
    public float getTextAlpha() {
        // Text alpha is the shadowOffsetX field, the fourteenth constructor argument.
        return shadowOffsetX;
    }

    @Override
    public float getStrokeWidth() {
        return shadowBlur;
    }

    @Override
    public String getTextColor() {
        return textColor;
    }

    @Override
    public float getTextSize() {
        // Text size is the strokeWidth field, the eleventh constructor argument.
        return strokeWidth;
    }
}
