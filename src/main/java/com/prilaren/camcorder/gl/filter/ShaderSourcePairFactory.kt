/*
 * Each call builds a ShaderProgram from the filter's vertex and fragment sources. When useCache is
 * set they are used as they are; otherwise each is passed through d0_2.f first.
 */
package com.prilaren.camcorder.gl.filter

import com.google.android.gms.internal.consent_sdk.d0_2

class ShaderSourcePairFactory(private val filter: GlFilter) : () -> ShaderProgram {
    override fun invoke(): ShaderProgram {
        val vertex = filter.vertexShader.let {
            if (filter.useCache) it else d0_2.f(it)
        }

        val fragment = filter.fragmentShader.let {
            if (filter.useCache) it else d0_2.f(it)
        }

        return ShaderProgram(vertex, fragment)
    }
}
