/*
 * Supplies a new BorderProcessor built on the factory's fboAdapter each time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class ExposureProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return BorderProcessor(factory.fboAdapter)
    }
}
