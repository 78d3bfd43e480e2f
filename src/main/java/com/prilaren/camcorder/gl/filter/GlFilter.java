/*
 * Draws a textured quad with one shader program, which is created lazily from the vertex and
 * fragment sources. Callers set a draw rectangle or raw vertices, then call draw with a block that
 * receives the filter's context to set uniforms and textures. Draw then binds the position and
 * texture-coordinate attributes, draws four vertices as a triangle strip and runs the program's
 * recorded cleanups. Release deletes the program and drops the references held on stored textures.
 */
package com.prilaren.camcorder.gl.filter;

import android.graphics.RectF;
import android.opengl.GLES20;

import androidx.fragment.app.j_2;

import app.cache.GlTexture;
import com.google.android.gms.internal.measurement.m6_2;
import com.google.common.primitives.h_2;
import com.prilaren.camcorder.gl.GlDebug;
import app.gl.util.GlBufferUtil;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GlFilter {

    public final String vertexShader;
    public final String fragmentShader;
    public final boolean useCache;

    public final Lazy program;
    /**
     * Textures stored here are unreferenced and cleared by release.
     */
    public final HashMap textureMap;

    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;

    public final RectF drawRect;

    public final FilterContext drawer;

    public GlFilter(String str, String str2) {
        this(str, str2, false);
    }

    public GlFilter(String vs, String fs, boolean boo) {
        super();

        this.vertexShader = vs;
        this.fragmentShader = fs;
        this.useCache = boo;
        this.program = m6_2.u(LazyThreadSafetyMode.NONE, new ShaderSourcePairFactory(this));
        this.textureMap = new HashMap<>();
        this.vertexBuffer = GlBufferUtil.VERTEX_BUFFER;
        this.textureBuffer = GlBufferUtil.TEXTURE_BUFFER;
        this.drawRect = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
        // Assigned last because FilterContext calls getProgram, which needs the shader sources and
        // the lazy program to be set already.
        this.drawer = new FilterContext(this);
    }

    public static void checkGlError(String content) {
        // The error is queried only in debug builds; a non-zero error is formatted with its hex
        // code and the current thread name.
        if (GlDebug.DEBUG) {
            int error = GLES20.glGetError();
            if (error != GLES20.GL_NO_ERROR) {
                StringBuilder errorInfo = android.support.v4.media.e_2.v(content, " - ");
                String info = errorInfo.append(Integer.toHexString(error)).append(" + ")
                        .append(Thread.currentThread().getName()).append(' ').toString();
                h_2.g(info, "content");
            }
        }
    }

    public static void clearScreen() {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public final void draw(Function1 block) {
        j_2.m(this, "1");
        // The block runs before the attributes are bound, so the textures and uniforms it sets are
        // undone by the same unbind.
        block.invoke(drawer);
        checkGlError("2");
        j_2.f(getProgram(), "position", vertexBuffer, "3", this).setAttribute("inputTextureCoordinate", textureBuffer);
        checkGlError("4");
        // Four vertices match the eight floats per buffer built by setDrawRect, read two per
        // vertex.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        checkGlError("5");
        getProgram().unbind();
    }

    public final ShaderProgram getProgram() {
        return (ShaderProgram) program.getValue();
    }

    public final void release() {
        GLES20.glDeleteProgram(getProgram().programId);
        Iterator iterator = textureMap.entrySet().iterator();
        while (iterator.hasNext()) {
            GlTexture texture = (GlTexture) ((Map.Entry) iterator.next()).getValue();
            texture.unref();
        }
        textureMap.clear();
    }

    public final void setDrawRect(RectF rectF) {
        // An unchanged rect keeps the current buffers, including ones set by setVertices.
        if (h_2.a(this.drawRect, rectF)) {
            return;
        }
        this.drawRect.set(rectF);

        // Map the 0..1 rect into clip space (-1..1) for the vertex positions.
        float[] vertexes = new float[8];
        // For a rect of 0.25, 0, 0.75, 1 the positions span x from -0.5 to 0.5 and y from -1 to 1.
        // They come in the order left-top, right-top, left-bottom, right-bottom, which the
        // triangle strip draws as one quad.
        vertexes[0] = (this.drawRect.left * 2.0f) - 1.0f;
        vertexes[1] = (this.drawRect.top * 2.0f) - 1.0f;
        vertexes[2] = (this.drawRect.right * 2.0f) - 1.0f;
        vertexes[3] = (this.drawRect.top * 2.0f) - 1.0f;
        vertexes[4] = (this.drawRect.left * 2.0f) - 1.0f;
        vertexes[5] = (this.drawRect.bottom * 2.0f) - 1.0f;
        vertexes[6] = (this.drawRect.right * 2.0f) - 1.0f;
        vertexes[7] = (this.drawRect.bottom * 2.0f) - 1.0f;
        FloatBuffer floatBufferB = GlBufferUtil.createFloatBuffer(vertexes);
        this.vertexBuffer = floatBufferB;

        float[] textureCoords = new float[8];
        // Texture coordinates reuse the rect unchanged, so the quad samples the same 0..1 region
        // it covers.
        textureCoords[0] = this.drawRect.left;
        textureCoords[1] = this.drawRect.top;
        textureCoords[2] = this.drawRect.right;
        textureCoords[3] = this.drawRect.top;
        textureCoords[4] = this.drawRect.left;
        textureCoords[5] = this.drawRect.bottom;
        textureCoords[6] = this.drawRect.right;
        textureCoords[7] = this.drawRect.bottom;
        FloatBuffer floatBufferB2 = GlBufferUtil.createFloatBuffer(textureCoords);
        this.textureBuffer = floatBufferB2;
    }

    public final void setVertices(float[] fArr, float[] fArr2) {
        // Each array should hold two floats per vertex for four vertices, since draw reads them
        // that way; drawRect is left unchanged.
        FloatBuffer floatBufferB = GlBufferUtil.createFloatBuffer(fArr);
        FloatBuffer floatBufferB2 = GlBufferUtil.createFloatBuffer(fArr2);

        this.vertexBuffer = floatBufferB;
        this.textureBuffer = floatBufferB2;
    }
}
