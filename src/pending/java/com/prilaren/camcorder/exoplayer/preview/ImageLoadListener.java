/*
 * Serves three load targets chosen by kind: 0 is a PreviewPhotoView, 1 is a PreviewPlayerView, and
 * any other kind is an object resumed through resumeWith. Every success goes through
 * handleDrawable, whose boolean result onLoaded discards. Failures are handled per kind in
 * onFailed.
 */
package com.prilaren.camcorder.exoplayer.preview;

import android.graphics.drawable.Drawable;

import com.changpeng.oldreel.dv.R;

import imageload.ImageLoadCallback;
import imagesource.ImageSource;
import imagetarget.ImageTarget;
import lang.EmptyValue;
import lang.Outcome;

public class ImageLoadListener implements ImageLoadCallback {

    public final Object target;
    public final int kind;

    public ImageLoadListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoaded(Object resource, Object model, ImageTarget target, ImageSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                this.handleDrawable((Drawable) resource);
                return;
            case 1:
                this.handleDrawable((Drawable) resource);
                return;
            default:
                this.handleDrawable((Drawable) resource);
                return;
        }
    }

    @Override
    public final void onFailed(ImageTarget target) {
        switch (this.kind) {
            case 0:
                // Shows the failure text and sizes the view as a square, root width by root width,
                // because no image dimensions exist on this path.
                PreviewPhotoView view = (PreviewPhotoView) this.target;
                PreviewPhotoView.updateFailHost(view, R.string.failed_load_video);
                view.setImageSize(
                        view.getBinding().root.getWidth(),
                        view.getBinding().root.getWidth());
                return;
            case 1:
                PreviewPlayerView playerView = (PreviewPlayerView) this.target;
                playerView.pausePlayer();
                playerView.showFailure(R.string.failed_load_video);
                return;
            default:
                ((kotlinx.coroutines.h_2) this.target).resumeWith(Outcome.constructor_impl(EmptyValue.INSTANCE));
                return;
        }
    }

    public final boolean handleDrawable(Drawable resource) {
        switch (this.kind) {
            case 0:
                PreviewPhotoView view = (PreviewPhotoView) this.target;
                // Passes -1 instead of a string resource, unlike the failure path; the view then
                // takes the drawable's intrinsic size.
                PreviewPhotoView.updateFailHost(view, -1);
                view.setImageSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                return false;
            // Kind 1 ignores the loaded drawable.
            case 1:
                return false;
            default:
                ((kotlinx.coroutines.h_2) this.target).resumeWith(Outcome.constructor_impl(EmptyValue.INSTANCE));
                return false;
        }
    }
}
