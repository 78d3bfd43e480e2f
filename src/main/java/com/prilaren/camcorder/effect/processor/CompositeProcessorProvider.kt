/*
 * Supplies a new SlideTransitionProcessor built from the factory's fboAdapter and resourceManager
 * each time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class CompositeProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return SlideTransitionProcessor(factory.fboAdapter, factory.resourceManager)
    }
}
