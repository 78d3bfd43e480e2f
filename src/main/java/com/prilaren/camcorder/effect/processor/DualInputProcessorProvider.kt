/*
 * Supplies a new OrBlendProcessor built from the factory's fboAdapter and resourceManager each
 * time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class DualInputProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return OrBlendProcessor(factory.fboAdapter, factory.resourceManager)
    }
}
