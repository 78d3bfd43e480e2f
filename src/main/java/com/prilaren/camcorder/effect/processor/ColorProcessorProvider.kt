/*
 * Supplies a new DirectionalMoveEffectProcessor built on the factory's fboAdapter each time it is
 * invoked.
 */
package com.prilaren.camcorder.effect.processor

class ColorProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return DirectionalMoveEffectProcessor(factory.fboAdapter)
    }
}
