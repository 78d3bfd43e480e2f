/*
 * Each call builds a processor with the wrapped factory, adds it to the shared state's pending
 * list, and returns it.
 */
package com.prilaren.camcorder.frame.processor

import com.prilaren.camcorder.effect.processor.EffectProcessor

class RegisteringProcessorFactory(
    private val initializer: () -> EffectProcessor,
    private val state: FrameProcessorState
) : () -> EffectProcessor {
    override fun invoke(): EffectProcessor {
        val processor = initializer.invoke()
        state.pending.add(processor)
        return processor
    }
}
