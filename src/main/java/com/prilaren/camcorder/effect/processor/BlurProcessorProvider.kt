/*
 * Supplies a new LowPixelEffectProcessor built on the factory's fboAdapter each time it is
 * invoked.
 */
package com.prilaren.camcorder.effect.processor

class BlurProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return LowPixelEffectProcessor(factory.fboAdapter)
    }
}
