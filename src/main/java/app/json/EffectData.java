/*
 * A plain holder of five public animatable values (the first is a color value), with no behaviour
 * of its own, plus two key tables: one matching "ef" and one matching "nm" and "v".
 */
package app.json;

import u9.JsonReaderOptions;

public final class EffectData
{
    public com.airbnb.lottie.model.animatable.AnimatableColorValue shapeData;
    public com.airbnb.lottie.model.animatable.AnimatableValue opacity;
    public com.airbnb.lottie.model.animatable.AnimatableValue scale;
    public com.airbnb.lottie.model.animatable.AnimatableValue rotation;
    public com.airbnb.lottie.model.animatable.AnimatableValue position;

    public static final JsonReaderOptions EFFECT_KEYS = JsonReaderOptions.of("ef");
    public static final JsonReaderOptions NAME_VALUE_KEYS = JsonReaderOptions.of("nm", "v");
}
