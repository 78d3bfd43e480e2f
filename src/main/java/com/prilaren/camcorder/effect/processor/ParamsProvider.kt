/*
 * Singleton supplier that returns a fresh default-constructed CurveLut on every call.
 */
package com.prilaren.camcorder.effect.processor

import app.filter.curve.CurveLut

object ParamsProvider : () -> CurveLut {

    override fun invoke(): CurveLut {
        return CurveLut()
    }
}
