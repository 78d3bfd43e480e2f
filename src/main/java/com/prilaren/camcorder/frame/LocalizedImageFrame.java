/*
 * A frame layer that shows an image whose file name depends on the locale, under a fixed root
 * directory. It has a fixed z-order, alpha and coordinates. The texture is loaded on first request
 * and dropped on release.
 */
package com.prilaren.camcorder.frame;

import app.cache.GlTexture;

import com.google.common.primitives.a_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.Localizable;
import com.prilaren.camcorder.model.frame.ContentMode;

public final class LocalizedImageFrame extends FrameRenderable {
	public final int zOrder;
	public final float alpha;
	public final float[] coords;
	/**
	 * Prefix joined directly to the localized name, with no separator added, so it has to end
	 * where the name begins.
	 */
	public final String imageRoot;
	public final Localizable imageName;

	/**
	 * Null until first requested, and reset to null by release.
	 */
	public GlTexture texture;

	/**
	 * id and contentMode are null-checked only and are not stored.
	 */
	public LocalizedImageFrame(String id, float[] coords, int zOrder, float alpha, ContentMode contentMode, String resRoot, Localizable imageName) {
		h_2.g(id, "id");
		h_2.g(contentMode, "contentMode");
		h_2.g(resRoot, "imageRoot");
		h_2.g(imageName, "imageName");
		this.coords = coords;
		this.zOrder = zOrder;
		this.alpha = alpha;
		this.imageRoot = resRoot;
		this.imageName = imageName;
	}

	@Override
	public final int getZOrder() {
		return zOrder;
	}

	@Override
	public final float getAlpha() {
		return alpha;
	}

	@Override
	public final GlTexture getTexture() {
		GlTexture image = texture;
		if (image == null) {
			// The name is localized once, when the texture is built. A later locale change shows
			// only after release has cleared the texture.
			image = new GlTexture(a_2.h(imageRoot + imageName.localize(), 0f));
			texture = image;
		}
		return image;
	}

	@Override
	public final float[] getCoords() {
		return coords;
	}

	@Override
	public final void updateTime(long timestampMs) {
		// noop
	}

	@Override
	public final void release() {
		// After release, the next getTexture resolves and loads the localized path again.
		GlTexture tex = this.texture;
		if (tex != null) {
			tex.unref();
		}
		this.texture = null;
	}
}
