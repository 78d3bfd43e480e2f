/*
 * Supplies a new LutFilterProcessor built on the factory's fboAdapter each time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class ChromaticProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return LutFilterProcessor(factory.fboAdapter)
    }
}
