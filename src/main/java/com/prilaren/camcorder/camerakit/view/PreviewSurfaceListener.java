/*
 * Tracks a CustomPreview's TextureView surface and the arrival of its first frames. When the
 * surface appears, it clears released and hands the SurfaceTexture and its size to a
 * SurfaceSetupAction run through the preview's GL component. When the surface is destroyed, it
 * sets released and clears initialized. Frame updates count only once the preview sets
 * needsLayout, and the second counted frame marks the preview initialized and sends status 1003 to
 * the state callback.
 */
package com.prilaren.camcorder.camerakit.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    
    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        owner.released = false;
        CustomPreview.glComponentOf(owner).runOnThread(
                new SurfaceSetupAction(owner, surface, width, height));
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        owner.released = true;
        owner.initialized = false;
        // Returning false tells TextureView not to release the SurfaceTexture itself, leaving that
        // to whoever holds it.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        CustomPreview owner = this.owner;
        // Until needsLayout is set, updates are ignored and do not count toward frameReady.
        if (!owner.needsLayout) return;
        
        // report the preview as ready once a second frame arrives
        if (!owner.initialized) {
            if (owner.frameReady) {
                owner.initialized = true;
                RecordEventListener stateCallback = owner.getStateCallback();
                if (stateCallback != null) stateCallback.onStatus(1003);
            }
        } 
        owner.frameReady = true;
    }

    public PreviewSurfaceListener(CustomPreview owner) {
        this.owner = owner;
    }
 
    public final CustomPreview owner;
}
