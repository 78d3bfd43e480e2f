/*
 * Holds the four values, the min and mag filters and the S and T wrap modes, that
 * GlTexture.applyOptions passes to glTexParameteri, with two presets that clamp at the edges.
 */
package app.cache;

import static android.opengl.GLES20.*;

public final class TextureOptions {

  /**
   * The presets are shared instances with public, non-final fields, so changing one changes what
   * every later applyOptions call with it sets.
   */
  public final static TextureOptions LINEAR_CLAMP =
      new TextureOptions(GL_LINEAR, GL_LINEAR, GL_CLAMP_TO_EDGE, GL_CLAMP_TO_EDGE);

  public final static TextureOptions NEAREST_CLAMP =
      new TextureOptions(GL_NEAREST, GL_NEAREST, GL_CLAMP_TO_EDGE, GL_CLAMP_TO_EDGE);

  public int minFilter;
  public int magFilter;
  public int wrapS;
  public int wrapT;

  // Mode 1 leaves every field zero
  public TextureOptions(int mode) {
    // Any mode other than 1 sets wrapT to 32 and the other three fields to zero.
    if (mode != 1) {
      minFilter = 0;
      magFilter = 0;
      wrapS = 0;
      wrapT = 32;
    }
  }

  public TextureOptions(int minFilter, int magFilter, int wrapS, int wrapT) {
    this.minFilter = minFilter;
    this.magFilter = magFilter;
    this.wrapS = wrapS;
    this.wrapT = wrapT;
  }

}
