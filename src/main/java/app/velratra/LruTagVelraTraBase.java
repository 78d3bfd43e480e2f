/*
 * Holds the shared state of a size-limited resource pool: in-use and available maps, reference
 * counts, a limit and running size, and an LRU helper that trims available entries.
 */
package app.velratra;

import java.util.HashMap;

public abstract class LruTagVelraTraBase {

    /**
     * Simple class name of the runtime subclass, shown as the label in toString.
     */
    public final String tag = getClass().getSimpleName();

    public boolean initialized;
    public int cacheLimit;
    public int curSize;

    public final HashMap inUse = new HashMap();
    public final HashMap inUseResRefCounts = new HashMap();
    public final HashMap available = new HashMap();

    public TagResLruCache availableLruTrimHelper;

    @Override
    public final String toString() {
        return "LruTagVelraTraBase{" +
                "TAG='" + tag + '\'' +
                ", initialized=" + initialized +
                ", cacheLimit=" + cacheLimit +
                ", curSize=" + curSize +
                ", inUse=" + inUse +
                ", inUseResRefCounts=" + inUseResRefCounts +
                ", available=" + available +
                ", availableLruTrimHelper=" + availableLruTrimHelper +
                '}';
    }
}
