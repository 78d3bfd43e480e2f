/*
 * Supplies a new RgbShiftEffectProcessor built on the factory's fboAdapter each time it is
 * invoked.
 */
package com.prilaren.camcorder.effect.processor

class RotateProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return RgbShiftEffectProcessor(factory.fboAdapter)
    }
}
