/*
 * Plays a directory of image files as an effect at a fixed 24 frames per second. The constructor
 * lists and sorts the file names once. updateFrame maps effect time to a file and queues a decode
 * on the cache's handler. loadTexture then fetches that file's bitmap through
 * BitmapCache.getBitmap and wraps it in a GlTexture, releasing the previous one. frameDurationUs
 * is computed once for all instances in a static block.
 */
package app.frames;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import app.cache.GlTexture;

import com.android.billingclient.api.f0_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.prilaren.camcorder.effect.resource.EffectResource;

import durations.DurationMath;

import java.io.File;
import java.util.Arrays;

import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class FrameSequenceResource extends EffectResource {
    /**
     * Shared by every instance and used by updateFrame as the divisor that turns effect time into
     * a frame number.
     */
    public static final long frameDurationUs;
    public final int duration;
    public final String dirPath;
    public final String effectId;
    public String[] frameFiles;
    public final boolean hasFrames;
    public final int layerType;
    /**
     * Empty until the first updateFrame. With an empty name, new File(dirPath, "") names the
     * directory itself.
     */
    public String currentFile = "";
    public final BitmapCache decoder;
    public GlTexture texture;

    // Length of one frame at 24 fps: one second divided by 24, in microseconds
    static {
        Duration.Companion initToken = Duration.Companion;
        DurationUnit seconds = DurationUnit.SECONDS;
        int sign = 1;
        // Kotlin holds a one-second Duration in nanoseconds, shifted left one bit with the low bit
        // clear.
        long duration = DurationKt.toDuration(1, seconds);
        long negInfinite = DurationMath.NEG_INFINITE;
        long infinite = DurationMath.INFINITE;
        // Lowest bit: 0 = value held in nanoseconds, 1 = value held in milliseconds
        int unitBit = (int) duration & 1;
        // For the one-second input this branch runs: 1,000,000,000 ns divided by 24 gives
        // 41,666,666 ns. The other branches handle values held in milliseconds or infinite ones.
        if (unitBit == 0) {
            duration = q4_2.k((duration >> 1) / 24);
        } else if (DurationMath.isInfinite(duration)) {
            int scaleSign = f0_2.k(24);
            if (DurationMath.isInfinite(duration)) {
                if (scaleSign == 0) {
                    // An infinite value times zero has no defined result, so it is rejected.
                    throw new IllegalArgumentException("Multiplying infinite duration by zero yields an undefined result.");
                }
                if (scaleSign <= 0) {
                    // Negates the magnitude while keeping the unit bit.
                    duration = (-(duration >> 1) << 1) + unitBit;
                    Duration.Companion stateMarker = Duration.Companion;
                }
            } else if (scaleSign == 0) {
                duration = 0L;
            } else {
                long value = duration >> 1;
                long scale = scaleSign;
                long product = value * scale;
                if (unitBit == 0) {
                    // Values within the int range cannot overflow when multiplied by an int scale.
                    if (new LongRange(-2147483647L, 2147483647L).contains(value)) {
                        duration = q4_2.k(product);
                    } else if (product / scale == value) {
                        duration = new LongRange(-4611686018426999999L, 4611686018426999999L).contains(product) ? q4_2.k(product)
                                : q4_2.j(product / 1000000);
                    } else {
                        // Splits nanoseconds into whole milliseconds plus a remainder, so the
                        // product can be formed in milliseconds without overflowing.
                        long nanosPerMilli = 1000000;
                        long millis = value / nanosPerMilli;
                        long scaledMillis = millis * scale;
                        long total = (value - millis * nanosPerMilli) * scale / nanosPerMilli + scaledMillis;
                        // Accepts the millisecond total only if the scaled millis did not overflow
                        // and adding the remainder did not flip the sign.
                        if (scaledMillis / scale == millis && (total ^ scaledMillis) >= 0L) {
                            duration = q4_2.j(RangesKt.coerceIn(total, new LongRange(-4611686018427387903L, 4611686018427387903L)));
                        } else {
                            if (value < 0L) {
                                sign = -1;
                            } else if (value <= 0L) {
                                sign = 0;
                            }
                            // On overflow the result saturates to infinite or negative infinite.
                            // The side is chosen from the sign of value times f0_2.k(scaleSign),
                            // and zero counts as negative.
                            if (f0_2.k(scaleSign) * sign <= 0) {
                                duration = negInfinite;
                            } else {
                                duration = infinite;
                            }
                        }
                    }
                } else if (product / scale == value) {
                    duration = q4_2.j(RangesKt.coerceIn(product, new LongRange(-4611686018427387903L, 4611686018427387903L)));
                } else {
                    if (value < 0L) {
                        sign = -1;
                    } else if (value <= 0L) {
                        sign = 0;
                    }
                    if (f0_2.k(scaleSign) * sign <= 0) {
                        duration = negInfinite;
                    } else {
                        duration = infinite;
                    }
                }
            }
        } else {
            long value = duration >> 1;
            long divisor = 24;
            long quotient = value / divisor;
            // For a value held in milliseconds, the quotient and remainder are recombined in
            // nanoseconds. For example, 1,000 ms divided by 24 gives 41 with remainder 16, and 41
            // × 1,000,000 + 16 × 1,000,000 / 24 = 41,666,666 ns. A quotient that is too large
            // stays in milliseconds.
            if (new LongRange(-4611686018426L, 4611686018426L).contains(quotient)) {
                Long.signum(quotient);
                long nanosPerMilli = 1000000;
                duration = q4_2.k(quotient * nanosPerMilli + (value - quotient * divisor) * nanosPerMilli / divisor);
            } else {
                duration = q4_2.j(quotient);
            }
        }
        // 41,666,666 ns becomes about 41,666 µs per frame.
        frameDurationUs = DurationMath.toLong(duration, DurationUnit.MICROSECONDS);
    }

    public FrameSequenceResource(String id, int duration, int layerType, String dirPath, BitmapCache frameDecoder) {
        this.effectId = id;
        this.duration = duration;
        this.layerType = layerType;
        this.dirPath = dirPath;
        this.decoder = frameDecoder;
        // Starts empty, so frameFiles is never null even if listing fails.
        this.frameFiles = new String[]{};
        boolean hasFrames = false;
        File file = new File(dirPath);
        try {
            // File.list returns null when the path is not a listable directory, which leaves no
            // frames. Its order is not defined, so the names are sorted to fix the frame order.
            String[] list = file.list();
            if (list == null) {
                list = new String[0];
            }
            Arrays.sort(list);
            frameFiles = list;
            if (list.length > 0) {
                hasFrames = true;
            }
        } catch (Exception e) {
            // A failure while listing, for example a SecurityException, leaves hasFrames false and
            // frameFiles empty.
            hasFrames = false;
        }
        this.hasFrames = hasFrames;
    }

    @Override
    public final int getLayerType() {
        return this.layerType;
    }

    @Override
    public final String getEffectId() {
        return this.effectId;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final int loadTexture() {
        // Returns -1 when there are no frames or no bitmap is available.
        if (!hasFrames) {
            return -1;
        } else {
            String decodeFile = new File(dirPath, currentFile).getAbsolutePath();
            // Uses the cached bitmap if the decode thread has already produced it. Otherwise it
            // decodes synchronously here.
            Bitmap bitmap = decoder.getBitmap(effectId, decodeFile);
            if (bitmap == null) {
                return -1;
            } else {
                // A new texture is created on every call. The old one is unreferenced only after
                // the new one exists, and texture then owns the new one.
                GlTexture tex2 = new GlTexture(bitmap);
                GlTexture lastTex = texture;
                if (lastTex != null) {
                    lastTex.unref();
                }
                texture = tex2;
                return tex2.textureId;
            }
        }
    }

    @Override
    public final int getDuration() {
        return this.duration;
    }

    @Override
    public final void updateFrame(long effectTime) {
        if (!hasFrames) {
            return;
        }
        String[] files = frameFiles;
        int index = -1;
        if (hasFrames) {
            // A single file is always frame 0, whatever the time.
            if (files.length == 1) {
                index = 0;
            } else {
                // For example, with 10 files and an effectTime of 500,000, 500,000 / 41,666 = 12,
                // and 12 % 10 selects the file at index 2. Frames wrap around so the sequence
                // loops.
                index = (int) (effectTime / frameDurationUs) % files.length;
            }
        }
        currentFile = files[index];
        String decodeFile = new File(dirPath, currentFile).getAbsolutePath();
        BitmapCache frameDecoder = decoder;
        Handler handler = frameDecoder.handler;
        if (handler != null) {
            // Replace any pending decode request with the current frame
            handler.removeMessages(69);
            // Message 69 carries a BitmapKey for this effect's group and file, so a later
            // getBitmap with the same pair can hit the cache.
            Message obtainMessage = frameDecoder.handler.obtainMessage(69, new BitmapKey(effectId, decodeFile));
            frameDecoder.handler.sendMessage(obtainMessage);
        }
    }

    @Override
    public final void release() {
        if (texture != null) {
            texture.unref();
        }
        // Clearing the field keeps a later loadTexture from unreferencing the same texture a
        // second time.
        texture = null;
    }
}
