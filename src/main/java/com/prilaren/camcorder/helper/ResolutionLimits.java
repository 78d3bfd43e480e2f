/*
 * Derives a maximum resolution from the GL maximum texture size and total device memory. It takes
 * the smaller of a memory tier and 85% of the texture size, then scales by 0.8 when the
 * manufacturer check passes.
 */
package com.prilaren.camcorder.helper;

import android.os.Build;

import app.gl.util.GlBufferUtil;

import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.utils.AppMathUtils;

import kotlin.text.v_2;

public final class ResolutionLimits {
    public static int cachedLimit;

    static {
        m6_2.v(CameraIdOffProvider.INSTANCE);
        m6_2.v(CameraIdOnProvider.INSTANCE);
    }

    public static final int getMaxResolution(boolean textureFlag) {
        int maxTextureSize;
        int limit;
        try {
            maxTextureSize = GlBufferUtil.getMaxTextureSize(textureFlag);
        } catch (Throwable th) {
            th.printStackTrace();
            // A failed texture query gives 0, which leaves only the memory tier in force below.
            maxTextureSize = 0;
        }
        // Total memory in GB, cached after the first lookup
        float memoryGb;
        // AppMathUtils.spareFloat serves as the cache, with 0 meaning not yet computed; the
        // divisor equals 1024³.
        if (AppMathUtils.isNotEqual(AppMathUtils.spareFloat, 0.0f)) {
            memoryGb = AppMathUtils.spareFloat;
        } else {
            memoryGb = (((float) AppMathUtils.getTotalMemory()) * 1.0f) / 1.07374182E9f;
            AppMathUtils.spareFloat = memoryGb;
        }
        // Tiers: up to 1 gives 2000, up to 3 gives 2560, up to 4 gives 3000, up to 6 gives 5000,
        // up to 8 gives 6000, and above 8 gives 8000.
        int memoryLimit = 2000;
        if (memoryGb > 1.0f) {
            if (memoryGb > 3.0f) {
                if (memoryGb > 4.0f) {
                    if (memoryGb > 6.0f) {
                        if (memoryGb > 8.0f) {
                            memoryLimit = 8000;
                        } else {
                            memoryLimit = 6000;
                        }
                    } else {
                        memoryLimit = 5000;
                    }
                } else {
                    memoryLimit = 3000;
                }
            } else {
                memoryLimit = 2560;
            }
        }
        if (maxTextureSize > 0) {
            // For example, a memory value of 4.0 gives 3000 and a texture size of 4096 gives
            // 3481.6, so the limit is 3000. A manufacturer match then yields 2400.
            limit = (int) Math.min((float) memoryLimit, ((float) maxTextureSize) * 0.85f);
        } else {
            limit = memoryLimit;
        }
        if (v_2.A("samsung", Build.MANUFACTURER)) {
            return (int) (((float) limit) * 0.8f);
        }
        return limit;
    }
}
