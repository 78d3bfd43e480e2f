/*
 * Supplies a new LengthLimitEffectProcessor built on the factory's fboAdapter each time it is
 * invoked.
 */
package com.prilaren.camcorder.effect.processor

class GrainProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return LengthLimitEffectProcessor(factory.fboAdapter)
    }
}
