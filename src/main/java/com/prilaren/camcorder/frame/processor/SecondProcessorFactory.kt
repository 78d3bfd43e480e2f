/*
 * Each call builds a new EightMmFilmProcessor from the shared state's framebuffer adapter.
 */
package com.prilaren.camcorder.frame.processor

import com.prilaren.camcorder.effect.processor.EffectProcessor

class SecondProcessorFactory(private val state: FrameProcessorState) : () -> EffectProcessor {
    override fun invoke(): EffectProcessor = EightMmFilmProcessor(state.fboAdapter)
}
