/*
 * Dedicated looper thread for frame decoding, named FrameEffectDecodeHandler, that attaches a dt1
 * handler to its BitmapCache.
 */
package app.frames;

import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.gms.internal.ads.dt1;

public final class FrameDecodeThread extends HandlerThread {
    public final BitmapCache cache;

    public FrameDecodeThread(BitmapCache cache) {
        super("FrameEffectDecodeHandler");
        this.cache = cache;
    }

    @Override
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        // The cache's handler runs on this thread's looper
        Looper looper = cache.decodeThread.getLooper();
        // Until this runs, cache.handler is null and FrameSequenceResource.updateFrame skips
        // posting decode requests.
        cache.handler = new dt1(cache, looper, 2);
    }
}
