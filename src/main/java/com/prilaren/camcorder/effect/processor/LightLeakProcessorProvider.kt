/*
 * Supplies a new ClarityProcessor built on the factory's fboAdapter each time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class LightLeakProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return ClarityProcessor(factory.fboAdapter)
    }
}
