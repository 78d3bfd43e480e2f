/*
 * Supplies a new AcnomoBlurProcessor built on the factory's fboAdapter each time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class EdgeProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return AcnomoBlurProcessor(factory.fboAdapter)
    }
}
