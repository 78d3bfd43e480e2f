/*
 * When an animation ends, finishes AlbumActivity with the stored media id, unless the activity is
 * already destroyed or finishing.
 */
package com.prilaren.camcorder.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ClosingAnimationListener extends AnimatorListenerAdapter {
    public final long mediaId;
    public final AlbumActivity albumActivity;

    public ClosingAnimationListener(AlbumActivity ap, long j) {
        this.albumActivity = ap;
        this.mediaId = j;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (!this.albumActivity.isDestroyedOrFinishing()) {
            this.albumActivity.finishWithProject(this.mediaId);
        }
    }
}
