package com.prilaren.camcorder.effect.processor

import app.gpu.filter.BlendFilter

/**
 * Always returns the owner's glContext program at index 0.
 */
class SharedEffectParamsProvider(private val owner: GldNoiseEffectProcessor) :
    () -> BlendFilter {

    override fun invoke(): BlendFilter {
        return owner.glContext.getProgram(0)
    }
}
