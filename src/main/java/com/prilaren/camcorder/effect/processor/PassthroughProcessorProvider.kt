/*
 * Singleton supplier that needs no factory and returns a new PassThroughProcessor per call.
 */
package com.prilaren.camcorder.effect.processor

object PassthroughProcessorProvider : () -> EffectProcessor {

    override fun invoke(): EffectProcessor {
        return PassThroughProcessor()
    }
}
