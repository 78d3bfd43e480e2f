/*
 * Supplies a new CCDBloomingNoiseEffectProcessor built on the factory's fboAdapter each time it is
 * invoked.
 */
package com.prilaren.camcorder.effect.processor

class SpeedProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return CCDBloomingNoiseEffectProcessor(factory.fboAdapter)
    }
}
