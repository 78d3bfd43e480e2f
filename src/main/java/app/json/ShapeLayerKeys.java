/*
 * Declares the six JSON key names a reader matches by their position.
 */
package app.json;

import u9.JsonReaderOptions;

public abstract class ShapeLayerKeys
{
    public static final JsonReaderOptions KEYS = JsonReaderOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
