/*
 * Supplies a new GrainEffectProcessor built on the factory's fboAdapter each time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class ParticleProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return GrainEffectProcessor(factory.fboAdapter)
    }
}
