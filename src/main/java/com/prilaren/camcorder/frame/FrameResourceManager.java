/*
 * Owns the renderables of the frame currently shown, keyed by layer name. It also records the
 * directory and template ratio they were built for, so FrameEffectRenderer can tell when a rebuild
 * is needed. It exposes lazy factories, a layer resource factory and an optional bitmap cache.
 * getVertexCoordinate turns a layer's center, size and rotation into four corner points in
 * normalized device coordinates.
 */
package com.prilaren.camcorder.frame;

import android.graphics.PointF;
import android.util.Log;

import app.frames.BitmapCache;

import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.utils.AppMathUtils;

import lazy.LazyValue;

import java.util.LinkedHashMap;

public final class FrameResourceManager {
	public String rootDir = "";
	public String ratio = "";
	/**
	 * Insertion order follows the template's layer order. releaseResources empties the map before
	 * each rebuild.
	 */
	public final LinkedHashMap<String, FrameRenderable> resources = new LinkedHashMap<>();

	public final LazyValue lazyPrograms = m6_2.v(TexturePoolFactory.INSTANCE);
	/**
	 * May be null. FrameEffectRenderer clears it when the frame directory changes, and on release
	 * it quits its decode thread and sets this field to null.
	 */
	public BitmapCache renderThread;
	public final LazyValue lazyResourceFactory = m6_2.v(new CreateRendererLambda(this));

	/**
	 * FrameEffectRenderer calls createRes on it once per layer, and any non-null result is stored
	 * in resources.
	 */
	public final LayerResFactory callbackTask = new LayerResFactory(this);

	/**
	 * Each renderable frees its texture before the map is emptied, so no released renderable stays
	 * reachable.
	 */
	public final void releaseResources() {
		for (FrameRenderable resource : resources.values()) {
			resource.release();
		}
		resources.clear();
	}

	/**
	 * Builds four corners around center, each offset by half of scale. They are produced in the
	 * order (-w/2,-h/2), (+w/2,-h/2), (-w/2,+h/2), (+w/2,+h/2). Each corner is rotated about the
	 * center and divided by the canvas size. For example, center (540,960), scale (200,100),
	 * rotation 0 and canvas (1080,1920) give a first corner of (440,910), which maps to about
	 * (-0.185, -0.052).
	 */
	public static float[] getVertexCoordinate(float[] center, float[] scale, float rotation, float[] canvasSize) {
		// Converts degrees to radians, so 90 becomes about 1.5708.
		float degree = (float) (rotation / 180 * 3.141592653589793d);
		PointF centerPoint = new PointF(center[0], center[1]);
		PointF sizePoint = new PointF(scale[0], scale[1]);

		PointF offsetTopLeft = new PointF(-0.5f * sizePoint.x, -0.5f * sizePoint.y);
		PointF rotatedTopLeft = new PointF(centerPoint.x, centerPoint.y);
		rotatedTopLeft.offset(offsetTopLeft.x, offsetTopLeft.y);
		PointF finalTopLeft = AppMathUtils.rotatePoint(rotatedTopLeft, centerPoint, degree);

		PointF offsetBottomRight = new PointF(0.5f * sizePoint.x, -0.5f * sizePoint.y);
		PointF rotatedBottomRight = new PointF(centerPoint.x, centerPoint.y);
		rotatedBottomRight.offset(offsetBottomRight.x, offsetBottomRight.y);
		PointF finalBottomRight = AppMathUtils.rotatePoint(rotatedBottomRight, centerPoint, degree);


		PointF offsetTopRight = new PointF(-0.5f * sizePoint.x, 0.5f * sizePoint.y);
		PointF rotatedTopRight = new PointF(centerPoint.x, centerPoint.y);
		rotatedTopRight.offset(offsetTopRight.x, offsetTopRight.y);
		PointF finalTopRight = AppMathUtils.rotatePoint(rotatedTopRight, centerPoint, degree);

		PointF offsetBottomLeft = new PointF(0.5f * sizePoint.x, 0.5f * sizePoint.y);
		PointF rotatedBottomLeft = new PointF(centerPoint.x, centerPoint.y);
		rotatedBottomLeft.offset(offsetBottomLeft.x, offsetBottomLeft.y);
		PointF finalBottomLeft = AppMathUtils.rotatePoint(rotatedBottomLeft, centerPoint, degree);

		Log.e("TAG", "getVertexCoordinate: " + centerPoint + ", " + new PointF(scale[0], scale[1]) + ", " + finalTopLeft + ", " + finalBottomRight + ", " + finalTopRight + ", " + finalBottomLeft);

		// corners mapped to normalized device coordinates in [-1, 1]
		return new float[]{
			(finalTopLeft.x / canvasSize[0]) * 2.0f - 1.0f,
			(finalTopLeft.y / canvasSize[1]) * 2.0f - 1.0f,
			(finalBottomRight.x / canvasSize[0]) * 2.0f - 1.0f,
			(finalBottomRight.y / canvasSize[1]) * 2.0f - 1.0f,
			(finalTopRight.x / canvasSize[0]) * 2.0f - 1.0f,
			(finalTopRight.y / canvasSize[1]) * 2.0f - 1.0f,
			(finalBottomLeft.x / canvasSize[0]) * 2.0f - 1.0f,
			(finalBottomLeft.y / canvasSize[1]) * 2.0f - 1.0f
		};
	}
}
