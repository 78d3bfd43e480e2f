/*
 * Runs a wrapped initializer and records the resulting EffectProcessor in the factory's
 * processorCache.
 */
package com.prilaren.camcorder.effect.processor

class ProcessorRegistration(private val initializer: () -> Any?, private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        // A null or non-EffectProcessor result throws here, so the cache never receives it.
        val processor = initializer.invoke() as EffectProcessor
        factory.processorCache.add(processor)
        return processor
    }
}
