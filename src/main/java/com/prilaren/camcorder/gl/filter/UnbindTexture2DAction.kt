/*
 * When invoked, selects texture unit index and unbinds its 2D texture, leaving that unit active.
 */
package com.prilaren.camcorder.gl.filter

import android.opengl.GLES20

class UnbindTexture2DAction(private val index: Int) : () -> Unit {
    override fun invoke() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    }
}
