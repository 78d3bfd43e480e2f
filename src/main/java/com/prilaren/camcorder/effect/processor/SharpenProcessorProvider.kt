/*
 * Supplies a new GlowEffectProcessor2 built on the factory's fboAdapter each time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class SharpenProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return GlowEffectProcessor2(factory.fboAdapter)
    }
}
