/*
 * Runs a wrapped initializer and records the resulting GlFilter in the owner's filters list.
 */
package com.prilaren.camcorder.effect.processor

import com.prilaren.camcorder.gl.filter.GlFilter

class LazyFilterInitializer(private val initializer: () -> Any?, private val owner: EffectProcessor) :
    () -> GlFilter {

    override fun invoke(): GlFilter {
        // A null or non-GlFilter result throws here, before anything is added.
        val filter = initializer.invoke() as GlFilter
        owner.filters.add(filter)
        return filter
    }
}
