/*
 * Supplies a new GlowProcessor built on the factory's fboAdapter each time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class DistortProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return GlowProcessor(factory.fboAdapter)
    }
}
