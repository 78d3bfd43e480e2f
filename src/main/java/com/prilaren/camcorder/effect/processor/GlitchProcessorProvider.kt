/*
 * Supplies a new MotionBlurEffectProcessor built on the factory's fboAdapter each time it is
 * invoked.
 */
package com.prilaren.camcorder.effect.processor

class GlitchProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return MotionBlurEffectProcessor(factory.fboAdapter)
    }
}
