/*
 * Supplies a new DetailsFilterProcessor built on the factory's fboAdapter each time it is invoked.
 */
package com.prilaren.camcorder.effect.processor

class FilmProcessorProvider(private val factory: EffectProcessorFactory) :
    () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return DetailsFilterProcessor(factory.fboAdapter)
    }
}
