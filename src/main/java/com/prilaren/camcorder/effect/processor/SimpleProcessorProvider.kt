/*
 * Supplies a new CCDBloomingEffectProcessor built on the factory's fboAdapter each time it is
 * invoked.
 */
package com.prilaren.camcorder.effect.processor

class SimpleProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return CCDBloomingEffectProcessor(factory.fboAdapter)
    }
}
