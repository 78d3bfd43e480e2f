package com.google.android.gms.internal.measurement;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.util.Supplier;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.common.util.concurrent.Uninterruptibles;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The app's language code (p) and the language checks built on it (r, s), device CPU facts for
 * the CPU detector (m, n, l, j, e), fitting a rect to a ratio (c, d), bundled images for Glide (t),
 * checks (b) and waiting on a future (o).
 */
public final class d5_2 {
    private d5_2() {
    }

    /**
     * The language the app's texts use: 1 English (also for any language not listed), 2 Chinese
     * simplified, 3 Chinese traditional (Hong Kong, Macau), 4 German, 5 Portuguese, 6 Spanish,
     * 7 Korean, 8 Chinese traditional (Taiwan), 9 French, 10 Russian, 11 Italian, 12 Japanese,
     * 13 Vietnamese.
     */
    public static int p() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        switch (language) {
            case "zh":
                if ("HK".equals(country) || "MO".equals(country)) {
                    return 3;
                }
                if ("TW".equals(country) || "Hant".equals(locale.getScript())) {
                    return 8;
                }
                return 2;
            case "de":
                return 4;
            case "pt":
                return 5;
            case "es":
                return 6;
            case "ko":
                return 7;
            case "fr":
                return 9;
            case "ru":
                return 10;
            case "it":
                return 11;
            case "ja":
                return 12;
            case "vi":
                return 13;
            default:
                return 1;
        }
    }

    /** Whether the app shows Chinese, simplified or traditional. */
    public static boolean r() {
        int code = p();
        return code == 2 || code == 3 || code == 8;
    }

    /** Whether the app shows a language whose texts run long, so tight places use smaller text. */
    public static boolean s() {
        switch (p()) {
            case 4:
            case 5:
            case 6:
            case 9:
            case 10:
            case 11:
            case 13:
                return true;
            default:
                return false;
        }
    }

    /** The image at path on the resource server. */
    public static RequestBuilder<Drawable> v(RequestManager requestManager, String path) {
        return requestManager.load(app.effects.ResourceUrls.getResourceUrl(path));
    }

    /** The image at path on the resource server, or the one bundled in the assets when that fails. */
    public static RequestBuilder<Drawable> u(RequestManager requestManager, String path) {
        return v(requestManager, path).error(t(requestManager, path));
    }

    /** The image bundled in the app's assets at path. */
    public static RequestBuilder<Drawable> t(RequestManager requestManager, String path) {
        return requestManager.load("file:///android_asset/" + path);
    }

    /**
     * Throws IllegalStateException when condition supplies false. The message, when given, is
     * only asked for then.
     */
    public static void b(Supplier message, Supplier condition) {
        if (!((Boolean) condition.get()).booleanValue()) {
            Object text = message == null ? null : message.get();
            throw new IllegalStateException(text == null ? "check failed" : String.valueOf(text));
        }
    }

    /** Waits for the future's result, going on through interrupts. */
    public static <V> V o(Future<V> future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }

    /** Sets out to the largest rect of ratio (width / height) that fits width x height, centred. */
    public static void c(Rect out, int width, int height, double ratio) {
        int w = width;
        int h = (int) Math.round(width / ratio);
        if (h > height) {
            h = height;
            w = (int) Math.round(height * ratio);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        out.set(left, top, left + w, top + h);
    }

    /** As c, in floats. */
    public static void d(RectF out, float width, float height, float ratio) {
        float w = width;
        float h = width / ratio;
        if (h > height) {
            h = height;
            w = height * ratio;
        }
        float left = (width - w) / 2f;
        float top = (height - h) / 2f;
        out.set(left, top, left + w, top + h);
    }

    /** The chip's name: the Hardware line of /proc/cpuinfo, else Build.HARDWARE. */
    public static String m() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Hardware")) {
                    String value = line.substring(colon + 1).trim();
                    if (!value.isEmpty()) {
                        return value;
                    }
                }
            }
        } catch (IOException e) {
            // No readable cpuinfo: fall back below.
        }
        return Build.HARDWARE;
    }

    /** Number of CPU cores; at least 1. */
    public static int l() {
        File[] cores = new File("/sys/devices/system/cpu/").listFiles(
                (dir, name) -> name.matches("cpu[0-9]+"));
        int count = cores == null ? 0 : cores.length;
        return count > 0 ? count : Math.max(1, Runtime.getRuntime().availableProcessors());
    }

    /** Highest clock of any core in MHz; 0 when it can't be read. */
    public static int n() {
        int max = 0;
        for (int i = 0; i < l(); i++) {
            String text = e("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            if (text == null) {
                continue;
            }
            try {
                max = Math.max(max, Integer.parseInt(text.trim()) / 1000);
            } catch (NumberFormatException ignored) {
                // Not a number: this core is skipped.
            }
        }
        return max;
    }

    /** The first line of the file, trimmed; null when it can't be read. */
    public static String e(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The chip's maker, from the chip name and hardware: 1 MediaTek, 2 Rockchip, 3 Qualcomm,
     * 4 Spreadtrum, 5 Samsung, 6 HiSilicon, 7 Marvell, 8 Broadcom, 9 Amlogic, 10 Allwinner, 11 TI,
     * 0 unknown.
     */
    public static int j() {
        String text = (m() + " " + Build.HARDWARE + " " + Build.BOARD).toLowerCase(Locale.US);
        if (text.contains("mediatek") || text.contains("mt6") || text.contains("mt8")) {
            return 1;
        }
        if (text.contains("rockchip") || text.contains("rk3") || text.contains("rk2")) {
            return 2;
        }
        if (text.contains("qualcomm") || text.contains("qcom") || text.contains("msm")
                || text.contains("sdm") || text.contains("snapdragon")) {
            return 3;
        }
        if (text.contains("spreadtrum") || text.contains("unisoc") || text.contains("ums")
                || text.contains("sc98") || text.contains("sp98")) {
            return 4;
        }
        if (text.contains("exynos") || text.contains("samsung") || text.contains("universal")) {
            return 5;
        }
        if (text.contains("kirin") || text.contains("hisilicon") || text.contains("hi36")
                || text.contains("hi62")) {
            return 6;
        }
        if (text.contains("marvell") || text.contains("pxa")) {
            return 7;
        }
        if (text.contains("broadcom") || text.contains("bcm")) {
            return 8;
        }
        if (text.contains("amlogic") || text.contains("meson")) {
            return 9;
        }
        if (text.contains("allwinner") || text.contains("sun50i") || text.contains("sun8i")) {
            return 10;
        }
        if (text.contains("omap")) {
            return 11;
        }
        return 0;
    }
}
