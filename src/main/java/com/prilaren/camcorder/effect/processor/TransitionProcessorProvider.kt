/*
 * Supplies a new GldNoiseEffectProcessor built on the factory's fboAdapter each time it is
 * invoked.
 */
package com.prilaren.camcorder.effect.processor

class TransitionProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return GldNoiseEffectProcessor(factory.fboAdapter)
    }
}
