package app.bitmapcache;

import java.util.Arrays;
import java.util.Objects;

/**
 * Key of a stored thumbnail: the thumb area, the frame time and the source path. Changing a field
 * after the key is stored leaves the entry unreachable.
 */
public final class StoreRequest {
    public int area;
    public long time;
    public Object path;

    public StoreRequest() {}

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || StoreRequest.class != o.getClass()) return false;
        final StoreRequest other = (StoreRequest) o;
        return area == other.area && time == other.time && Objects.equals(path, other.path);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{area, time, path});
    }
}
