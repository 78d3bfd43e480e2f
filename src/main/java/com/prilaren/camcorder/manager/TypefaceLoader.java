/*
 * Loads a typeface by path, from the app assets when source is 0 and from the file system
 * otherwise. Results are cached in an insertion-ordered map keyed by path. The cache is trimmed
 * back to 10 entries by dropping the oldest. A failed load is rethrown in debug builds and printed
 * otherwise, and the method then returns null.
 */
package com.prilaren.camcorder.manager;

import android.graphics.Typeface;

import com.prilaren.camcorder.CamApp;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class TypefaceLoader {

    public static final LinkedHashMap typefaceCache = new LinkedHashMap();

    public static Typeface loadTypeface(int source, String path) {

        // A null or empty path returns null without touching the cache.
        if (path == null || path.length() == 0) {
            return null;
        }
        // Only successful loads are cached, so a path that failed before is retried on every call.
        if (!typefaceCache.containsKey(path)) {
            try {
                Typeface typeface = null;
                switch (source) {
                    case 0:
                        typeface = Typeface.createFromAsset(
                                CamApp.getAppContext().getAssets(),
                                path
                        );
                        break;
                    // Source 1 and every value other than 0 load from a file path.
                    case 1:
                        typeface = Typeface.createFromFile(
                                new File(path)
                        );
                        break;
                    default:
                        typeface = Typeface.createFromFile(
                                new File(path)
                        );
                        break;
                }
                // A null typeface is not stored, so the get below returns null for it.
                if (typeface != null) {
                    LinkedHashMap map = typefaceCache;
                    map.put(path, typeface);
                    if (map.size() > 10) { //内存控制，需要控制font的数量
                        // size is above 10 here, so min is always size - 10. For example, the 11th
                        // entry gives size 11 and removes 1 entry.
                        final int min = Math.min(
                                map.size() - 10,
                                map.size()
                        );
                        // Iteration follows insertion order, so the oldest paths go first. The new
                        // path was absent before the put, so it sits last and is kept.
                        final Iterator iterator = map.entrySet().iterator();
                        for (int i = 0; i < min; ++i) {
                            if (iterator.hasNext()) {
                                map.remove((String) ((Map.Entry) iterator.next()).getKey());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (CamApp.isDebugBuild) {
                    throw e;
                } else {
                    e.printStackTrace();
                }
            }
        }
        // Returns the cached typeface, or null when loading failed or produced nothing.
        return (Typeface) typefaceCache.get(path);
    }
}
