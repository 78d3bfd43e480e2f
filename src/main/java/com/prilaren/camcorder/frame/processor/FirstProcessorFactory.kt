/*
 * Each call builds a new FrameLayerProcessor from the shared state's framebuffer adapter and
 * resources.
 */
package com.prilaren.camcorder.frame.processor

import com.prilaren.camcorder.effect.processor.EffectProcessor

class FirstProcessorFactory(private val state: FrameProcessorState) : () -> EffectProcessor {
    override fun invoke(): EffectProcessor = FrameLayerProcessor(state.fboAdapter, state.resources)
}
