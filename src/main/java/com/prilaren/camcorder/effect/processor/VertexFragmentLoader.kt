/*
 * Builds a new GlFilter on each call from the stored vertex and fragment shader sources, passing
 * false as third argument.
 */
package com.prilaren.camcorder.effect.processor

import com.prilaren.camcorder.gl.filter.GlFilter

class VertexFragmentLoader(private val vertexShader: String, private val fragmentShader: String) :
    () -> GlFilter {

    override fun invoke(): GlFilter {
        return GlFilter(vertexShader, fragmentShader, false)
    }
}
