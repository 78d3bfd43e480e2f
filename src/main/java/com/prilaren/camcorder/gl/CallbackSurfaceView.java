/*
 * Relays the four surface lifecycle events of the view's own holder to one replaceable Callback2
 * delegate, so the handler can be swapped or cleared while the view exists. The view registers
 * itself on its holder when it is built, and any event that arrives while no delegate is set is
 * dropped.
 */
package com.prilaren.camcorder.gl;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class CallbackSurfaceView extends SurfaceView implements SurfaceHolder.Callback2 {

    /**
     * Null means events are ignored; the field is public, so it can also be assigned directly
     * without the setter.
     */
    public SurfaceHolder.Callback2 callback;

    public CallbackSurfaceView(Context context) {
        super(context, null, 0);
        getHolder().addCallback(this);
    }

    public final SurfaceHolder.Callback2 getCallback() {
        return this.callback;
    }

    public final void setCallback(SurfaceHolder.Callback2 callback2) {
        this.callback = callback2;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Reading the field once into a local makes the null check and the call use the same
        // delegate even if the field is reassigned in between.
        SurfaceHolder.Callback callback = this.callback;
        if (callback != null) {
            callback.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = this.callback;
        if (callback != null) {
            callback.surfaceCreated(holder);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = this.callback;
        if (callback != null) {
            callback.surfaceDestroyed(holder);
        }
    }

    @Override
    public final void surfaceRedrawNeeded(SurfaceHolder holder) {
        SurfaceHolder.Callback2 callback2 = this.callback;
        if (callback2 != null) {
            callback2.surfaceRedrawNeeded(holder);
        }
    }
}
