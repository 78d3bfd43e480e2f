/*
 * Builds a new GlFilter from a fixed first argument, the given fragment shader, and false.
 */
package com.prilaren.camcorder.effect.processor

import com.prilaren.camcorder.gl.filter.GlFilter

class ShaderKeyLoader(private val fragmentShader: String) : () -> GlFilter {

    override fun invoke(): GlFilter {
        return GlFilter("598e6956bfeb3d74739f99605a798ee9", fragmentShader, false)
    }
}
