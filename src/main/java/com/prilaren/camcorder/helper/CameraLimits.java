/*
 * Decides recording limits from device capability. It checks whether a frame size's longer side
 * fits a limit picked by CPU level, and picks a bitrate from the stored "mem" preference and the
 * CPU level. That bitrate is then capped by maxBitrateCap.
 */
package com.prilaren.camcorder.helper;

import android.util.Size;

import com.google.android.gms.internal.ads.hi1;
import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.camcorder.data.AppDataStore;

import app.cpu.CpuInfo;
import lazy.LazyValue;

public abstract class CameraLimits {
    /**
     * Upper bound applied in getMaxBitrate; its value is read through getValue() and cast to
     * Number.
     */
    public static final LazyValue maxBitrateCap = m6_2.v(CameraIdProvider.INSTANCE);

    public static boolean isWithinMaxResolution(int width, int height, String path) {
        com.google.common.primitives.h_2.g(path, "path");
        // If either dimension is zero or negative, both come from hi1.b(path) instead, so path
        // only matters then.
        if (width <= 0 || height <= 0) {
            Size size = hi1.b(path);
            width = size.getWidth();
            height = size.getHeight();
        }
        // Only the longer side is compared, so portrait and landscape get the same limit; e.g.
        // 2160x3840 at level 2 gives 3840 <= 3840, true.
        int max = Math.max(width, height);
        // The allowed long side depends on the device level
        byte level = CpuInfo.getCpuLevel();
        int limit;
        if (level == 2) {
            limit = 3840;
        } else if (level == 4 || level == 1 || level == 3 || level == 0) {
            limit = 2560;
        } else {
            limit = 1920;
        }
        return max <= limit;
    }

    public static int getMaxBitrate() {
        int bitrate;
        // A missing "mem" reads as 0.0, which falls through to the lowest tier, 1600.
        double mem = AppDataStore.instance.getPrefs().getFloat("mem", 0.0f);
        if (mem >= 11.17d && CpuInfo.getCpuLevel() == 2) {
            bitrate = 8000;
        } else if (mem >= 11.17d) {
            bitrate = 6000;
        } else if (mem >= 7.2d) {
            bitrate = 5000;
        } else if (mem >= 5.5d) {
            bitrate = 4000;
        } else if (mem >= 3.7d) {
            bitrate = 3000;
        } else if (mem >= 2.79d) {
            bitrate = 2500;
        } else {
            bitrate = 1600;
        }
        // E.g. mem 6.0 picks 4000; the result is the smaller of that and the cap.
        return Math.min(((Number) maxBitrateCap.getValue()).intValue(), bitrate);
    }
}
