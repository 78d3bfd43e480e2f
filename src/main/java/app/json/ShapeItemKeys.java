/*
 * Declares the three JSON key names a reader matches by their position.
 */
package app.json;

import u9.JsonReaderOptions;

public abstract class ShapeItemKeys
{
    public static final JsonReaderOptions KEYS = JsonReaderOptions.of("nm", "hd", "it");
}
