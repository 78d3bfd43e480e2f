/*
 * Ignores the model and hands back a new reference to the input, which the caller releases like
 * any other processor's output.
 */
package com.prilaren.camcorder.effect.processor;

import com.google.common.primitives.h_2;

/**
 * Processor that returns the input frame unchanged.
 */
public final class PassThroughProcessor extends EffectProcessor {

    @Override
    public app.cache.GlTexture process(int i, int i2, app.cache.GlTexture textureFrame) {
        h_2.g(textureFrame, "input");
        app.cache.GlTexture retain = textureFrame.retain();
        h_2.f(retain, "retain(...)");
        return retain;
    }
}
