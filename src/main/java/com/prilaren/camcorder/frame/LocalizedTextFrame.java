/*
 * Supplies every styling value that TextFrame needs to draw a text layer, with the text itself
 * localized on each read. All values are fixed at construction.
 */
package com.prilaren.camcorder.frame;

import android.graphics.RectF;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.Localizable;
import com.prilaren.camcorder.model.frame.ContentMode;

/**
 * Every getter returns its field unchanged, except getText.
 */
public final class LocalizedTextFrame extends TextFrame {
	public final int zOrder;
	public final float alpha;
	public final float[] actualCanvasSize;
	/**
	 * TextFrame maps 0 to ALIGN_NORMAL and 1 to ALIGN_OPPOSITE. Any other value, including 2,
	 * becomes ALIGN_CENTER.
	 */
	public final int alignment;
	public final String fontPath;
	public final float lineSpacing;
	public final float letterSpacing;
	public final RectF bounds;
	public final float[] transform;
	/**
	 * Colors are passed to Color.parseColor, so a string it cannot parse makes texture creation
	 * throw.
	 */
	public final String textColor;
	/**
	 * Applied to the TextPaint as its text size, which Android reads in pixels.
	 */
	public final float textSize;
	public final String strokeColor;
	/**
	 * Width of the outline stroke drawn in the first pass.
	 */
	public final float strokeWidth;
	/**
	 * Opacity of the stroke pass only, from 0 to 1, multiplied by 255 before use. The fill pass is
	 * always drawn fully opaque.
	 */
	public final float textAlpha;
	/**
	 * Blur radius of the shadow, which applies only to the stroke pass.
	 */
	public final float shadowRadius;
	/**
	 * Paired with actualCanvasSize and kept as given. Neither value is read by
	 * TextFrame.getTexture.
	 */
	public final float[] designCanvasSize;
	public final String shadowColor;
	/**
	 * Integer pixel offsets. TextFrame grows the bitmap by their absolute values and shifts the
	 * text away from a negative offset so the shadow is not clipped.
	 */
	public final int shadowDx;
	public final int shadowDy;
	/**
	 * Multiplied by 255 to become the alpha of the shadow color, replacing the alpha in
	 * shadowColor.
	 */
	public final float shadowAlpha;
	public final Localizable text;

	/**
	 * id and contentMode are null-checked but not stored. bounds and transform are stored without
	 * any check.
	 */
	public LocalizedTextFrame(String id, int zOrder, float alpha, ContentMode contentMode,
	                          String fontPath, RectF bounds, float[] transform,
	                          float lineSpacing, int alignment, String textColor, float textSize, String strokeColor, float strokeWidth, float textAlpha,
	                          String shadowColor, float shadowRadius, float shadowAlpha, int shadowDx, int shadowDy,
	                          float[] designCanvasSize, float[] actualCanvasSize, float letterSpacing, Localizable text) {
		h_2.g(id, "id");
		h_2.g(contentMode, "contentMode");
		h_2.g(fontPath, "fontPath");
		h_2.g(textColor, "textColor");
		h_2.g(strokeColor, "strokeColor");
		h_2.g(shadowColor, "shadowColor");
		h_2.g(designCanvasSize, "designCanvasSize");
		h_2.g(actualCanvasSize, "actualCanvasSize");
		h_2.g(text, "text");
		this.zOrder = zOrder;
		this.alpha = alpha;
		this.fontPath = fontPath;
		this.bounds = bounds;
		this.transform = transform;
		this.lineSpacing = lineSpacing;
		this.alignment = alignment;
		this.textColor = textColor;
		this.textSize = textSize;
		this.strokeColor = strokeColor;
		this.strokeWidth = strokeWidth;
		this.textAlpha = textAlpha;
		this.shadowColor = shadowColor;
		this.shadowRadius = shadowRadius;
		this.shadowAlpha = shadowAlpha;
		this.shadowDx = shadowDx;
		this.shadowDy = shadowDy;
		this.designCanvasSize = designCanvasSize;
		this.actualCanvasSize = actualCanvasSize;
		this.letterSpacing = letterSpacing;
		this.text = text;
	}

	@Override
	public final RectF getBounds() {
		return this.bounds;
	}

	@Override
	public final float getShadowAlpha() {
		return this.shadowAlpha;
	}

	@Override
	public final String getShadowColor() {
		return this.shadowColor;
	}

	@Override
	public final int getShadowDy() {
		return this.shadowDy;
	}

	@Override
	public final int getShadowDx() {
		return this.shadowDx;
	}

	@Override
	public final float getStrokeWidth() {
		return this.strokeWidth;
	}

	@Override
	public final float[] getActualCanvasSize() {
		return this.actualCanvasSize;
	}

	@Override
	public final String getTextColor() {
		return this.textColor;
	}

	@Override
	public final float[] getTransform() {
		return this.transform;
	}

	@Override
	public final float getTextSize() {
		return this.textSize;
	}

	@Override
	public final int getAlignment() {
		return this.alignment;
	}

	@Override
	public final float getLineSpacing() {
		return this.lineSpacing;
	}

	@Override
	public final float getLetterSpacing() {
		return this.letterSpacing;
	}

	@Override
	public final float getShadowRadius() {
		return this.shadowRadius;
	}

	@Override
	public final float[] getDesignCanvasSize() {
		return this.designCanvasSize;
	}

	@Override
	public final float getTextAlpha() {
		return this.textAlpha;
	}

	@Override
	public final String getStrokeColor() {
		return this.strokeColor;
	}

	@Override
	public final String getText() {
		// The text is localized on every call. TextFrame reads it twice while building one
		// texture, once to measure lines and once for the layout.
		String localize = this.text.localize();
		h_2.f(localize, "localize(...)");
		return localize;
	}

	@Override
	public final String getFontPath() {
		return this.fontPath;
	}

	@Override
	public final int getZOrder() {
		return this.zOrder;
	}

	@Override
	public final float getAlpha() {
		return this.alpha;
	}
}
