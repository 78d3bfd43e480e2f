/*
 * BaseTexture using the GL_TEXTURE_EXTERNAL_OES target for externally produced images.
 */
package app.gl;

import android.opengl.GLES11Ext;

public final class ExternalTexture extends BaseTexture {
    @Override
    public final int getTarget() {
        return GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    }
}
