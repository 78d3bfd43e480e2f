/*
 * LruCache with two modes, chosen by which constructor built it. Kind 0 holds up to 20 entries for
 * a MetadataStore. On a miss, it builds the value by applying or loading the stored config for the
 * key and reading the result from the store's cache. Kind 1 holds up to 10000 entries for an
 * AdLoaderHelper and returns evicted keys and values to its two object pools. Both limits are
 * entry counts, because LruCache counts each entry as 1 and sizeOf is not overridden.
 */
package app.work2;

import android.text.TextUtils;

import androidx.collection.LruCache;

import app.ads.AdLoaderHelper;
import app.thumb.ThumbKey;
import app.thumb.TimeKey;

import com.google.android.gms.internal.measurement.w2_2;
import com.google.android.gms.internal.measurement.w_2;

import java.util.Map;

public final class CacheLoader extends LruCache {

    public final int kind;
    public final Object owner;

    public CacheLoader(MetadataStore metadataStore) {
        super(20);
        kind = 0;
        owner = metadataStore;
    }

    @Override
    public final Object create(Object obj) {
        switch (kind) {
            case 0:
                String str = (String) obj;
                com.bumptech.glide.c_2.f(str);
                MetadataStore metadataStore = (MetadataStore) owner;
                // Must run on the store's worker thread.
                metadataStore.checkOnWorkerThread();
                com.bumptech.glide.c_2.f(str);
                boolean z = false;
                Map map = metadataStore.configs;
                // Proceeds only for a non-empty key whose stored w2_2 config exists and has a
                // nonzero r(); any other key gets null.
                if (!TextUtils.isEmpty(str)) {
                    w2_2 config = (w2_2) map.get(str);
                    if (config != null && config.r() != 0) {
                        z = true;
                    }
                }
                if (!z) {
                    return null;
                }
                if (!map.containsKey(str) || map.get(str) == null) {
                    metadataStore.loadConfig(str);
                } else {
                    metadataStore.applyConfig(str, (w2_2) map.get(str));
                }
                // The value is read from a snapshot of the store's cache. Null comes back when the
                // config step did not put an entry under this key.
                return (w_2) metadataStore.cache.snapshot().get(str);
            default:
                return super.create(obj);
        }
    }

    @Override
    public final void entryRemoved(boolean z, Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 1:
                ThumbKey thumbKey = (ThumbKey) obj;
                TimeKey timeKey = (TimeKey) obj2;
                super.entryRemoved(z, thumbKey, timeKey, (TimeKey) obj3);
                if (z) {
                    AdLoaderHelper adLoaderHelper = (AdLoaderHelper) owner;
                    ((app.pool.ObjectPool) adLoaderHelper.secondaryHandle).release(thumbKey);
                    ((app.pool.ObjectPool) adLoaderHelper.lock).release(timeKey);
                    return;
                }
                return;
            default:
                super.entryRemoved(z, obj, obj2, obj3);
                return;
        }
    }

    public CacheLoader(AdLoaderHelper adLoaderHelper) {
        super(10000);
        kind = 1;
        this.owner = adLoaderHelper;
    }
}
