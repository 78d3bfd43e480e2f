/*
 * Process-wide cache of Lottie compositions keyed by string, shared through the single INSTANCE
 * and holding at most 20 recently used entries.
 */
package app.text;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class CompositionCache {

    public static final CompositionCache INSTANCE = new CompositionCache();

    public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

    public final LottieComposition get(String cacheKey) {
        // A null key returns null here and never reaches the LruCache, which does not accept null
        // keys.
        if (cacheKey == null) {
            return null;
        }
        return cache.get(cacheKey);
    }
}
