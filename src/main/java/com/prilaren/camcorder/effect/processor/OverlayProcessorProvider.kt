/*
 * Supplies a new GlowEffect2Processor built on the factory's fboAdapter each time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class OverlayProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return GlowEffect2Processor(factory.fboAdapter)
    }
}
