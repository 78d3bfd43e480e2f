/*
 * Builds a text layer whose string is the current date and time, formatted by a SimpleDateFormat
 * pattern given at construction. The constructor stores the styling values and canvas sizes that
 * the TextFrame getters hand back, and prepares the formatter once. Each updateTime call formats
 * the wall-clock time. When the string differs from the last one, it releases the inherited
 * texture, so a texture drawn for the old text is not kept. currentText stays empty until the
 * first updateTime.
 */
package com.prilaren.camcorder.frame;

import android.graphics.RectF;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.frame.ContentMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.cache.GlTexture;

public final class DateTextFrame extends TextFrame {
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
     * Built once in the constructor from the format argument and reused by every updateTime call.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * String from the last updateTime, compared with the next result to decide whether the texture
     * is dropped.
     */
    public String currentText;

    public DateTextFrame(String id, int frameType, float fontSize, ContentMode contentMode, String fontPath, RectF bounds, float[] margins, float spacing, int maxLines, String textColor, float strokeWidth, String strokeColor, float shadowBlur, float shadowOffsetX, String shadowColor, float shadowOffsetY, float lineSpacing, int maxWidth, int maxHeight, float[] designCanvasSize, float[] actualCanvasSize, float scale, String format) {
        // The listed reference arguments go to h_2.g with their names before anything is stored;
        // bounds and margins are not among them.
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
        this.currentText = "";
        // Locale.US fixes the month and day names and the digits the pattern produces, whatever
        // the device locale. An invalid pattern makes this constructor throw
        // IllegalArgumentException. The zone is the device default read at construction.
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(format, Locale.US);
        dateFormat2.setTimeZone(TimeZone.getDefault());
        this.dateFormat = dateFormat2;
    }

    @Override
    public int getZOrder() {
        return frameType;
    }

    @Override
    public float getAlpha() {
        // Getter names and field names differ throughout this class, so trace each return to its
        // field before changing either; getAlpha returns fontSize, the third constructor argument.
        return fontSize;
    }

    @Override
    public void updateTime(long timeUs) {
        // timeUs is ignored here. The text shows the wall-clock time at the moment of the call,
        // not the media position.
        String format = this.dateFormat.format(new Date());
        h_2.f(format, "format(...)");
        // An unchanged string keeps the texture, so repeated calls within the pattern's smallest
        // unit do not release it. For example, with pattern HH:mm every call within the same
        // minute gives equal strings.
        if (!h_2.a(this.currentText, format)) {
            GlTexture tex = this.texture;
            if (tex != null) {
                tex.unref();
            }
            this.texture = null;
        }
        // Stored only after the comparison, because the check needs the previous value.
        this.currentText = format;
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
        // Shadow radius comes from shadowOffsetY, and the next two getters return maxWidth and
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
