/*
 * Declares the four JSON key names a reader matches by their position.
 */
package app.json;

import u9.JsonReaderOptions;

public abstract class ShapeGroupKeys
{
    public static final JsonReaderOptions KEYS = JsonReaderOptions.of("nm", "ind", "ks", "hd");
}
