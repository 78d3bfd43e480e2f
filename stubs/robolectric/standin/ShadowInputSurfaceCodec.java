// Stand-in for the video encoder device behind MediaCodec's input surface, and for a decoder's output surface (a Robolectric shadow, for the tests).
package standin;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaCrypto;
import android.view.Surface;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaCodec;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Stand-in for the encoder device behind MediaCodec's input surface, which Robolectric's
 * MediaCodec shadow lacks: createInputSurface hands out a Surface tied to the codec, each frame
 * that EGL swaps onto it (ShadowWindowSurfaceEGL14) becomes one input buffer of the codec, and
 * signalEndOfInputStream queues the end of stream; a decoder's output buffer released with render set
 * arrives as a frame on the surface it was configured with (ShadowFrameSurface). The codec's name is the first matching codec
 * that MediaCodecList lists, as on a device. No pixels are encoded: the GPU is a stand-in too.
 */
@Implements(MediaCodec.class)
public class ShadowInputSurfaceCodec extends ShadowMediaCodec {
    static final Map<Surface, MediaCodec> INPUT_SURFACES = Collections.synchronizedMap(new IdentityHashMap<>());

    @RealObject
    MediaCodec codec;
    String name;
    boolean nameIsType;
    boolean encoder;
    long lastTimeUs;
    Surface output;

    @Override
    @Implementation
    protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        this.name = name;
        this.nameIsType = nameIsType;
        this.encoder = encoder;
        super.__constructor__(name, nameIsType, encoder);
    }

    @Implementation
    protected String getCanonicalName() {
        if (!nameIsType) {
            return name;
        }
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder() != encoder) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(name)) {
                    return info.getName();
                }
            }
        }
        return name;
    }

    @Implementation
    protected Surface createInputSurface() {
        Surface surface = new Surface(new SurfaceTexture(0));
        INPUT_SURFACES.put(surface, codec);
        return surface;
    }

    /** The surface a decoder renders into. */
    @Override
    @Implementation(minSdk = 27)
    protected void native_configure(String[] keys, Object[] values, Surface surface, MediaCrypto crypto,
            @ClassName("android.os.IHwBinder") Object descramblerBinder, int flags) {
        output = surface;
        super.native_configure(keys, values, surface, crypto, descramblerBinder, flags);
    }

    /** A decoded frame released with render set reaches the output surface's texture (ShadowFrameSurface). */
    @Override
    @Implementation
    protected void releaseOutputBuffer(int index, boolean render) {
        super.releaseOutputBuffer(index, render);
        if (render && output != null) {
            ShadowFrameSurface.frameRendered(output);
        }
    }

    @Implementation
    protected void signalEndOfInputStream() {
        queue(new byte[0], lastTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    /** One swapped frame: its presentation time is the sample. */
    static void frameSwapped(Surface surface, long timeNs) {
        MediaCodec codec = INPUT_SURFACES.get(surface);
        if (codec != null) {
            ShadowInputSurfaceCodec shadow = org.robolectric.shadow.api.Shadow.extract(codec);
            shadow.lastTimeUs = timeNs / 1000;
            shadow.queue(ByteBuffer.allocate(8).putLong(timeNs).array(), timeNs / 1000, 0);
        }
    }

    /** Waits for a free input buffer, as the surface does while the encoder is busy. */
    void queue(byte[] data, long timeUs, int flags) {
        int index;
        while ((index = codec.dequeueInputBuffer(10000)) < 0) {
            Thread.yield();
        }
        codec.getInputBuffer(index).put(data);
        codec.queueInputBuffer(index, 0, data.length, timeUs, flags);
    }
}
