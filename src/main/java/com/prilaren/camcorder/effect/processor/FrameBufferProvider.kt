/*
 * Supplies a new FrameEffectRenderer that shares the owning DefaultFrameEffectProcessor's
 * fboAdapter, one per invocation, reading the adapter at call time.
 */
package com.prilaren.camcorder.effect.processor

import com.prilaren.camcorder.frame.FrameEffectRenderer

class FrameBufferProvider(private val owner: DefaultFrameEffectProcessor) :
    () -> FrameEffectRenderer {

    override fun invoke(): FrameEffectRenderer {
        return FrameEffectRenderer(owner.fboAdapter)
    }
}
