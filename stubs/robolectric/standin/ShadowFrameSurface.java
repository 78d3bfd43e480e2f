// Stand-in for the buffer queue behind a Surface made from a SurfaceTexture (a Robolectric shadow, for the tests).
package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNativeSurface;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the buffer queue between a Surface and its SurfaceTexture, on top of Robolectric's
 * native Surface shadow (which makes no Surface from a SurfaceTexture): such a Surface takes
 * frames drawn with lockCanvas, and a frame that the stand-in camera posts into a use case's session surface
 * (a video capture's), or that a decoder renders into it, tells the texture's frame-available listener, as the platform does, unless
 * an earlier frame is still waiting to be latched (ShadowBufferQueueSurfaceTexture). The preview's
 * frames are not told: redrawing the screen 30 times a second outruns Robolectric's looper. The
 * pixels go nowhere (GL is a stand-in).
 */
@Implements(Surface.class)
public class ShadowFrameSurface extends ShadowNativeSurface {
    /** Surfaces made from SurfaceTextures and their locked frames, by the ids handed out here. */
    static final Map<Long, SurfaceTexture> TEXTURES = new ConcurrentHashMap<>();
    static final AtomicLong NEXT_ID = new AtomicLong(-1_000_000L);

    /** Robolectric's native Surface has no SurfaceTexture producer: the queue is this stand-in's. */
    @Implementation
    protected static long nativeCreateFromSurfaceTexture(SurfaceTexture surfaceTexture) throws Surface.OutOfResourcesException {
        long id = NEXT_ID.decrementAndGet();
        TEXTURES.put(id, surfaceTexture);
        return id;
    }

    @Implementation
    protected static boolean nativeIsValid(long nativeObject) {
        return TEXTURES.containsKey(nativeObject) || ShadowNativeSurface.nativeIsValid(nativeObject);
    }

    @Implementation
    protected static long nativeLockCanvas(long nativeObject, Canvas canvas, Rect dirty) throws Surface.OutOfResourcesException {
        SurfaceTexture texture = TEXTURES.get(nativeObject);
        if (texture == null) {
            return ShadowNativeSurface.nativeLockCanvas(nativeObject, canvas, dirty);
        }
        canvas.setBitmap(Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        long locked = NEXT_ID.decrementAndGet();
        TEXTURES.put(locked, texture);
        return locked;
    }

    @Implementation
    protected static void nativeUnlockCanvasAndPost(long nativeObject, Canvas canvas) {
        SurfaceTexture texture = TEXTURES.get(nativeObject);
        if (texture == null) {
            ShadowNativeSurface.nativeUnlockCanvasAndPost(nativeObject, canvas);
            return;
        }
        canvas.setBitmap(null);
        if (Thread.currentThread().getName().equals(androidx.camera.core.UseCase.SESSION_THREAD)) {
            post(texture);
        }
    }

    /** A frame a decoder renders into this surface (ShadowInputSurfaceCodec.releaseOutputBuffer). */
    static void frameRendered(Surface surface) {
        SurfaceTexture texture = TEXTURES.get(ReflectionHelpers.<Long>getField(surface, "mNativeObject"));
        if (texture != null) {
            post(texture);
        }
    }

    private static void post(SurfaceTexture texture) {
        ShadowBufferQueueSurfaceTexture queue = Shadow.extract(texture);
        if (!queue.framePending) {
            queue.framePending = true;
            ReflectionHelpers.callStaticMethod(SurfaceTexture.class, "postEventFromNative",
                    ClassParameter.from(WeakReference.class, new WeakReference<>(texture)));
        }
    }

    @Implementation
    protected static void nativeRelease(long nativeObject) {
        if (TEXTURES.remove(nativeObject) == null) {
            ShadowNativeSurface.nativeRelease(nativeObject);
        }
    }
}
