/*
 * Supplies a new GlowEffectProcessor built on the factory's fboAdapter each time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class ZoomProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return GlowEffectProcessor(factory.fboAdapter)
    }
}
