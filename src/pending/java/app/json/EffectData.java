/*
 * Holds a shape and four animatable values, plus two key sets: one with "ef" and one with "nm" and
 * "v".
 */
package app.json;

import u9.JsonReaderOptions;

public final class EffectData
{
    public c0.AnimatableShape shapeData;
    public o.AnimatableValue opacity;
    public o.AnimatableValue scale;
    public o.AnimatableValue rotation;
    public o.AnimatableValue position;

    public static final JsonReaderOptions EFFECT_KEYS = JsonReaderOptions.of("ef");
    public static final JsonReaderOptions NAME_VALUE_KEYS = JsonReaderOptions.of("nm", "v");
}
