/*
 * Immutable pair of group key and file path naming one cached bitmap.
 */
package app.frames;

public final class BitmapKey {
    public final String groupKey;
    public final String path;

    public BitmapKey(String groupKey, String path) {
        this.groupKey = groupKey;
        this.path = path;
    }
}
