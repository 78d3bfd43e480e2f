/*
 * Wraps one OpenGL texture name with the size and format it was allocated with, a reference count,
 * and the sampling options last applied. Constructors either adopt an existing name or generate
 * one and upload pixels from a buffer or bitmap with linear clamp sampling. ref() and unref() move
 * the count, and the step to zero calls release(), which subclasses override. toBitmap() reads
 * pixels back through a temporary framebuffer and restores the caller's framebuffer binding.
 */
package app.cache;

import static android.opengl.GLES20.*;

import android.graphics.Bitmap;
import android.opengl.GLES30;
import android.opengl.GLUtils;

import app.gl.util.GlBufferUtil;
import com.prilaren.camcorder.gl.GlDebug;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

public class GlTexture {

  public final int texture;
  // The same GL name as texture.
  public final int textureId;
  /**
   * Starts at 1 in every constructor; whoever creates the texture holds that first reference and
   * balances each ref() with one unref().
   */
  public int refCount;
  public final int width;
  public final int height;
  public final int internalFormat;
  public final int format;
  public final int type;
  public final int target;
  public final int level;
  public final int border;
  public TextureOptions options;


  /**
   * Adopts an existing name without touching GL state; format is assumed to be RGBA unsigned bytes
   * at level 0, and options stays null.
   */
  public static GlTexture create(int texture, int width, int height) {
    return new GlTexture(texture, GL_TEXTURE_2D, width, height);
  }

  public GlTexture(
      int texture, int target, int width, int height) {
    this.texture = texture;
    this.textureId = texture;
    this.width = width;
    this.height = height;
    this.internalFormat = GL_RGBA;
    this.format = GL_RGBA;
    this.type = GL_UNSIGNED_BYTE;
    this.target = target;
    this.level = 0;
    this.border = 0;
    this.refCount = 1;
  }

  /**
   * A null data buffer allocates storage with undefined contents, which is how pooled textures are
   * created.
   */
  public GlTexture(
      int target, int level, int internalFormat,
      int width, int height, int border, int format, int type,
      ByteBuffer data) {
    int[] textures = new int[1];
    glGenTextures(1, textures, 0);
    this.texture = textures[0];
    this.textureId = textures[0];
    this.width = width;
    this.height = height;
    this.internalFormat = internalFormat;
    this.format = format;
    this.type = type;
    this.target = target;
    this.level = level;
    this.border = border;

    // Binding first is required because glTexImage2D and the parameter calls in applyOptions() act
    // on whatever texture is bound to target.
    glBindTexture(target, texture);
    glTexImage2D(target, level, internalFormat, width, height, border, format, type, data);
    applyOptions(TextureOptions.LINEAR_CLAMP);
    refCount = 1;
  }

  public GlTexture(Bitmap bitmap) {
    int[] textures = new int[1];
    glGenTextures(1, textures, 0);
    this.texture = textures[0];
    this.textureId = textures[0];
    this.width = bitmap.getWidth();
    this.height = bitmap.getHeight();
    this.internalFormat = GLUtils.getInternalFormat(bitmap);
    this.format = internalFormat;
    this.type = GLUtils.getType(bitmap);
    this.target = GL_TEXTURE_2D;
    this.level = 0;
    this.border = 0;

    glBindTexture(target, texture);
    GLUtils.texImage2D(target, 0, format, bitmap, type, 0);
    applyOptions(TextureOptions.LINEAR_CLAMP);
    refCount = 1;
  }

  public void release() {
    glDeleteTextures(1, new int[]{texture}, 0);
  }

  /**
   * With GlDebug.DEBUG set, unref on a count at zero or below throws; release() runs only on the
   * exact step from 1 to 0, e.g. create (1), ref (2), unref (1), unref (0).
   */
  public void unref() {
    if (refCount <= 0 && GlDebug.DEBUG) {
      throw new RuntimeException("====== this texture has been released??? ======");
    }
    if (--refCount == 0) {
      release();
    }
  }

  public GlTexture ref() {
    refCount++;
    return this;
  }

  public GlTexture retain() {
    return ref();
  }

  /**
   * Parameters go to the texture currently bound to target, so callers bind this texture first, as
   * the constructors and TextureCache.obtainTexture do.
   */
  public final void applyOptions(TextureOptions options) {
    this.options = options;
    glTexParameteri(target, GL_TEXTURE_MIN_FILTER, options.minFilter);
    glTexParameteri(target, GL_TEXTURE_MAG_FILTER, options.magFilter);
    glTexParameteri(target, GL_TEXTURE_WRAP_S, options.wrapS);
    glTexParameteri(target, GL_TEXTURE_WRAP_T, options.wrapT);
  }

  /**
   * Returns a new bitmap of level 0; glReadPixels fills rows bottom-up, so flip=true gives
   * top-down order. GL_R8 yields one-byte ALPHA_8 pixels; any other format is read as RGBA into
   * ARGB_8888.
   */
  public final Bitmap toBitmap(boolean flip) {
    if (internalFormat == GLES30.GL_R8) {
      // Single-channel texture: read the red channel into an ALPHA_8 bitmap
      int[] framebuffers = new int[1];
      glGenFramebuffers(1, framebuffers, 0);
      int[] previousFramebuffer = new int[1];
      glGetIntegerv(GL_FRAMEBUFFER_BINDING, previousFramebuffer, 0);
      glBindFramebuffer(GL_FRAMEBUFFER, framebuffers[0]);
      glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, this.texture, 0);
      ByteBuffer buffer = ByteBuffer.allocateDirect(this.width * this.height).order(ByteOrder.nativeOrder());
      // Single-byte rows would otherwise be padded to 4 bytes: a 3-pixel-wide image would need 4
      // bytes per row and overrun the width*height buffer.
      glPixelStorei(GL_PACK_ALIGNMENT, 1);
      glReadPixels(0, 0, this.width, this.height, GLES30.GL_RED, GL_UNSIGNED_BYTE, buffer);
      glPixelStorei(GL_PACK_ALIGNMENT, 4);
      glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, 0, 0);
      glBindFramebuffer(GL_FRAMEBUFFER, previousFramebuffer[0]);
      glDeleteFramebuffers(1, framebuffers, 0);
      Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ALPHA_8);
      bitmap.copyPixelsFromBuffer(buffer);
      return flip ? GlBufferUtil.flipBitmap(bitmap) : bitmap;
    }
    int[] framebuffers = new int[1];
    glGenFramebuffers(1, framebuffers, 0);
    int[] previousFramebuffer = new int[1];
    glGetIntegerv(GL_FRAMEBUFFER_BINDING, previousFramebuffer, 0);
    glBindFramebuffer(GL_FRAMEBUFFER, framebuffers[0]);
    glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, this.texture, 0);
    // Four bytes per pixel, e.g. 2x2 needs 16; rows are already multiples of 4, so the pack
    // alignment is left alone.
    ByteBuffer buffer = ByteBuffer.allocateDirect(this.width * this.height * 4).order(ByteOrder.nativeOrder());
    glReadPixels(0, 0, this.width, this.height, GL_RGBA, GL_UNSIGNED_BYTE, buffer);
    Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
    bitmap.copyPixelsFromBuffer(buffer);
    glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, 0, 0);
    glBindFramebuffer(GL_FRAMEBUFFER, previousFramebuffer[0]);
    glDeleteFramebuffers(1, framebuffers, 0);
    return flip ? GlBufferUtil.flipBitmap(bitmap) : bitmap;
  }

  /**
   * Identity is the GL name alone, so wrappers of the same name are equal whatever their size or
   * count.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GlTexture)) return false;
    GlTexture that = (GlTexture) o;
    return this.texture == that.texture;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(texture);
  }

  @Override
  public final String toString() {
    return "GLTexture{" +
        "texture=" + texture +
        ", width=" + width +
        ", height=" + height +
        ", internalformat=" + internalFormat +
        ", format=" + format +
        ", type=" + type +
        ", target=" + target +
        ", level=" + level +
        ", border=" + border +
        '}';
  }
}
