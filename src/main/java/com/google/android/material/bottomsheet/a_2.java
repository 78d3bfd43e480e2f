package com.google.android.material.bottomsheet;

import androidx.camera.core.SurfaceRequest;

import com.prilaren.camcorder.camerakit.view.CustomPreview;

import java.util.List;

/**
 * Listeners of the render and thumbnail code, told apart by kind: the preview's transformation
 * updates (6), thumbnails ready (7), texture and resource sources (8 to 10) and the decoder's
 * playback position (11, 12). Each case works on its owner.
 */
public final class a_2 implements SurfaceRequest.TransformationInfoListener {
    public final Object owner;
    private final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Playback reached position of duration, both in microseconds. */
    public void a(long position, long duration) {
        throw noCase();
    }

    /** The thumbnails in list are ready. */
    public void b(List list) {
        throw noCase();
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        if (kind == 6) {
            CustomPreview.onTransformationChanged((CustomPreview) owner, transformationInfo);
            return;
        }
        throw noCase();
    }

    private IllegalStateException noCase() {
        return new IllegalStateException("no listener case for kind " + kind);
    }
}
