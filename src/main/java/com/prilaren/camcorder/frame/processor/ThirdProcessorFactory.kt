/*
 * Each call builds a new ImageFrameProcessor from the shared state's framebuffer adapter and
 * resources.
 */
package com.prilaren.camcorder.frame.processor

import com.prilaren.camcorder.effect.processor.EffectProcessor

class ThirdProcessorFactory(private val state: FrameProcessorState) : () -> EffectProcessor {
    override fun invoke(): EffectProcessor = ImageFrameProcessor(state.fboAdapter, state.resources)
}
