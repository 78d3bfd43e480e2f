/*
 * Glide request listener serving three kinds of caller: kind 0 updates a PreviewPhotoView, kind 1
 * a PreviewPlayerView, and any other value resumes a coroutine Continuation. Both callbacks return
 * false, so Glide goes on with its normal target handling. For the continuation kind, success and
 * failure both resume with Unit, so the waiting coroutine continues whether or not the image
 * loaded.
 */
package com.prilaren.camcorder.exoplayer.preview;

import android.graphics.drawable.Drawable;

import com.changpeng.oldreel.dv.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import runtime.ResultValue;
import runtime.UnitValue;

public class ImageLoadListener implements RequestListener<Drawable> {

    public final Object target;
    public final int kind;

    public ImageLoadListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            // All three cases go through handleDrawable, which switches on kind again.
            case 0:
                this.handleDrawable(resource);
                return false;
            case 1:
                this.handleDrawable(resource);
                return false;
            default:
                this.handleDrawable(resource);
                return false;
        }
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                PreviewPhotoView view = (PreviewPhotoView) this.target;
                // Failure passes the string id to updateFailHost, while success passes -1.
                view.updateFailHost(R.string.failed_load_video);
                view.setImageSize(
                        view.getR().getRoot().getWidth(),
                        view.getR().getRoot().getWidth());
                return false;
            case 1:
                PreviewPlayerView playerView = (PreviewPlayerView) this.target;
                // Playback is paused before the failure message is shown.
                playerView.pausePlayer();
                playerView.showFailure(R.string.failed_load_video);
                return false;
            default:
                ((kotlin.coroutines.Continuation) this.target).resumeWith(ResultValue.constructor_impl(UnitValue.INSTANCE));
                return false;
        }
    }

    /**
     * Returns false for every kind, and onResourceReady ignores the result.
     */
    public final boolean handleDrawable(Drawable resource) {
        switch (this.kind) {
            case 0:
                PreviewPhotoView view = (PreviewPhotoView) this.target;
                view.updateFailHost(-1);
                // Size comes from the drawable's intrinsic dimensions, which Android reports as -1
                // for drawables without one.
                view.setImageSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                return false;
            case 1:
                // Kind 1 needs no action when the image loads.
                return false;
            default:
                ((kotlin.coroutines.Continuation) this.target).resumeWith(ResultValue.constructor_impl(UnitValue.INSTANCE));
                return false;
        }
    }
}
