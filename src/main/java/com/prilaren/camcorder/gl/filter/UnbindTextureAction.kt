/*
 * Unbinds whatever texture of this texture's target sits on texture unit index, and leaves that
 * unit active.
 */
package com.prilaren.camcorder.gl.filter

import android.opengl.GLES20
import app.cache.GlTexture

class UnbindTextureAction(private val index: Int, private val texture: GlTexture) : () -> Unit {
    override fun invoke() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index)
        GLES20.glBindTexture(texture.target, 0)
    }
}
