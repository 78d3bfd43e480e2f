/*
 * Supplies a new MosaicProcessor built on the factory's fboAdapter each time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class BeautyProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return MosaicProcessor(factory.fboAdapter)
    }
}
