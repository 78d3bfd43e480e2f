/*
 * Supplies a new DefaultFrameEffectProcessor built on the factory's fboAdapter each time it is
 * invoked.
 */
package com.prilaren.camcorder.effect.processor

class FrameProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return DefaultFrameEffectProcessor(factory.fboAdapter)
    }
}
