/*
 * Supplies a new DarkCornerEffectProcessor built on the factory's fboAdapter each time it is
 * invoked.
 */
package com.prilaren.camcorder.effect.processor

class ShakeProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return DarkCornerEffectProcessor(factory.fboAdapter)
    }
}
