package com.prilaren.camcorder.effect.processor

import com.prilaren.camcorder.frame.FrameEffectRenderer

/**
 * Builds the FrameEffectRenderer of a DefaultFrameEffectProcessor on its fboAdapter.
 */
class RenderJobTask(private val processor: DefaultFrameEffectProcessor) : () -> FrameEffectRenderer {
    override fun invoke(): FrameEffectRenderer = FrameEffectRenderer(processor.fboAdapter)
}
