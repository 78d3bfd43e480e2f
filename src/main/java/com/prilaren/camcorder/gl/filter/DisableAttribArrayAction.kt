/*
 * Disables the vertex attribute array at the given index when invoked.
 */
package com.prilaren.camcorder.gl.filter

import android.opengl.GLES20

class DisableAttribArrayAction(private val index: Int) : () -> Unit {
    override fun invoke() {
        GLES20.glDisableVertexAttribArray(index)
    }
}
