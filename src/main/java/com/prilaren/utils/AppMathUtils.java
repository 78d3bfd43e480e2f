/*
 * Static holder for app-wide state plus geometry and formatting helpers. loadShaderConfig parses a
 * JSON asset into four static strings and then calls saveShaderConfig to write them to prefs, so
 * prefs must be assigned before loading. getTotalMemory reads the context field through getContext
 * and caches the result in totalMemory. The remaining methods are pure float math: distances,
 * epsilon comparisons, fitting one aspect ratio into another, point rotation and duration text.
 */
package com.prilaren.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;

public abstract class AppMathUtils {

    public static boolean initialized;
    public static boolean debug;
    public static String fragmentShader;
    public static String windowShader;
    public static String initVector;
    public static String aiShader;

    /**
     * Each field is set from its key in the parsed map, so a missing key leaves that field null. A
     * null map or an IOException leaves all four fields unchanged and skips saving. The elapsed
     * time is logged at error level even when debug is false.
     */
    public static void loadShaderConfig(){
        long time =  System.currentTimeMillis();
        String json = EncryptShaderUtil.instance.getShaderStringFromAsset("y.json");
        Map<String, String> data = null;
        try {
            data = JsonUtil.fromJsonWithReference(json, new MapTypeReference());
            if(data != null){
                fragmentShader = data.get("fs");
                windowShader = data.get("ws");
                initVector = data.get("iv");
                aiShader = data.get("ais");
                AppMathUtils.saveShaderConfig();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("Y test", "initByJson: " + (System.currentTimeMillis() - time));
    }

    public static float spareFloat;
    /**
     * isNotEqual uses this threshold, while isNearlyEqual uses its own, smaller literal.
     */
    public final static float EPSILON_POS = 0.00001f;

    public static SharedPreferences prefs;
    public static long totalMemory;
    /** Total memory in GB, cached by callers; 0 until measured. */
    public static float totalMemoryGb;
    public static Application context;

    /**
     * Messages are dropped unless debug is set.
     */
    public static void log(String tag, String msg) {
        if (debug) {
            android.util.Log.d(tag, msg);
        }
    }

    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
     */
    public static float distance(final float x0, final float y0, final float x1, final float y1) {
        return (float)Math.sqrt((y1 - y0) * (y1 - y0) + (x1 - x0) * (x1 - x0));
    }

    public static float pointDistance(PointF p0, PointF p1){
        return (float) Math.sqrt(Math.pow(p1.x - p0.x, 2) + Math.pow(p1.y - p0.y, 2));
    }

    public static boolean isNearlyEqual(float p0, float p1){
        return Math.abs(p0 - p1) < 0.000001;
    }

    /**
     * Remainder 3 rounds up and remainders 1 or 2 round down: 7 gives 4 + 4 = 8, 6 gives 4.
     */
    public static final int roundToNearest4(int N) {
        return (N / 4) * 4 + (N % 4 > 2 ? 4 : 0);
    }

    /**
     * One side is shrunk so the result's width / height equals limitAspect. For example, 100x100
     * with limit 2 has aspect 1 < 2, so height becomes 50.
     */
    public static final float[] limitAspect(float width, float height, float limitAspect) {
        float originAspect = width / height;

        if (originAspect < limitAspect) {
            height = width / limitAspect;
        } else {
            width = height * limitAspect;
        }

        return new float[]{width, height};
    }

    public static final void requireContent(String paramContent, String content) {
    }

    /**
     * Same computation as limitAspect.
     */
    public static final float[] limitAspectRatio(float width, float height, float aspectRatioSoftLimit) {
        if ((width / height) < aspectRatioSoftLimit) {
            height = width / aspectRatioSoftLimit;
        } else {
            width = height * aspectRatioSoftLimit;
        }

        return new float[]{width, height};
    }
    /**
     * Keeps the original aspect and shrinks one bound side to fit it. For example, 16x9 in 100x100
     * has aspect 1.78 > 1, so height becomes 100 / 1.78 = 56.25.
     */
    public static final float[] fitRectangle(float orignWidth, float orignHeight, float boundWidth, float boundHeight) {
        float orignAspectRatio = orignWidth / orignHeight;
        float boundAspectRatio = boundWidth / boundHeight;
        if (orignAspectRatio < boundAspectRatio) {
            boundWidth = boundHeight * orignAspectRatio;
        } else {
            boundHeight = boundWidth / orignAspectRatio;
        }

        return new float[]{boundWidth, boundHeight};
    }

    /** Largest size with the given aspect (width / height) that fits inside the bounds. */
    public static final float[] fitSize(float boundWidth, float boundHeight, float aspectRatio) {
        // Only the ratio of the first two arguments matters, so aspectRatio x 1 stands in for the
        // original size.
        return fitRectangle(aspectRatio, 1.0f, boundWidth, boundHeight);
    }

    public static boolean notEqual(float one, float other) {
        return isNotEqual(one, other);
    }

    public static boolean isNotEqual(float one, float other) {
        return Math.abs(one - other) > EPSILON_POS;
    }

    public static final Application getContext() {
        if (context == null) {
            throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
        }
        return context;
    }
    /**
     * A value of 0 means not measured yet. If no ActivityManager is returned, 0 is returned and
     * the lookup repeats on the next call. MemoryInfo.totalMem is in bytes.
     */
    public static final long getTotalMemory() {
        if (totalMemory != 0) {
            return totalMemory;
        }
        Object service = getContext().getSystemService("activity");
        ActivityManager act = service instanceof ActivityManager ? (ActivityManager) service : null;
        if (act != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            act.getMemoryInfo(memoryInfo);
            totalMemory = memoryInfo.totalMem;
        }
        return totalMemory;
    }

    /**
     * Throws on an empty array and returns the first element when there is only one.
     */
    public static float maxOf(float... ele){
        if (ele.length <= 0) throw new IllegalArgumentException("eles empty");;
        float maxOf = ele[0];
        for (int i = 1; i < ele.length; i++) {
            float element = ele[i];
            if (element > maxOf){
                maxOf = element;
            }
        }
        return maxOf;
    }

    /**
     * Mirror of maxOf that keeps the smallest element.
     */
    public static float minOf(float... ele){
        if (ele.length <= 0) throw new IllegalArgumentException("eles empty");;
        float maxOf = ele[0];
        for (int i = 1; i < ele.length; i++) {
            float element = ele[i];
            if (element < maxOf){
                maxOf = element;
            }
        }
        return maxOf;
    }

    // Formats milliseconds as mm:ss.
    public static String formatDuration(long timeInMs) {
        // Minutes are not wrapped at 60, so 3,600,000 ms gives "60:00". For example, 125,000 ms
        // gives 2 minutes and 5 seconds, shown as "02:05".
        long minutes = timeInMs / 1000 / 60;
        // The float division is truncated by the cast, so partial seconds are dropped.
        long seconds = (long) (timeInMs % (1000 * 60) / 1000f);
        return (minutes < 10 ? "0" + minutes : minutes) + ":" +
                (seconds < 10 ? "0" + seconds : seconds);
    }

    /**
     * Angle is in radians, as Math.cos expects, and rotation is counterclockwise in y-up axes. For
     * example, (1,0) around the origin by π/2 gives about (0,1). A new PointF is returned and
     * input is left unchanged.
     */
    public static PointF rotatePoint(PointF input, PointF center, float arc) {
        float x = (float) ((input.x - center.x) * Math.cos(arc) - (input.y - center.y) * Math.sin(arc) + center.x);
        float y = (float) ((input.x - center.x) * Math.sin(arc) + (input.y - center.y) * Math.cos(arc) + center.y);
        return new PointF(x, y);
    }

    /**
     * apply writes asynchronously. By SharedPreferences rules, a null string field removes its key
     * instead of storing a value.
     */
    public static void saveShaderConfig(){
        prefs.edit()
                .putString("fs", fragmentShader)
                .putString("ws", windowShader)
                .putString("iv", initVector)
                .putString("ais", aiShader)
                .putInt("version", 1)
                .apply();
    }
}
