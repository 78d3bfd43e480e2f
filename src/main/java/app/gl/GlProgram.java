/*
 * Holds a fixed vertex shader and a fragment shader supplied by a subclass, links them into a GL
 * program, and caches attribute locations, uniform locations and texture-unit choices for it. link
 * or linkIfNeeded must run before any lookup, and the lookups clear their caches and return -1
 * while the program is not linked. drawTriangleStrip casts this object to BaseFilter and uses its
 * draw-state hooks and vertexArray around one glDrawArrays call. release deletes the program and
 * empties every cache.
 */
package app.gl;

import android.opengl.GLES20;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;

import app.cache.TextureOptions;
import app.egl.GlUtil;
import app.buffer.BaseFilter;
import app.vertex.VertexArray;

public abstract class GlProgram {
    public final String vertexShaderSource;
    public final String fragmentShaderSource;
    public final String tag = getClass().getSimpleName();

    /**
     * 0 means not linked; isInitialized and every lookup depend on this.
     */
    public int programId = 0;
    /**
     * Name-to-location cache. A stored -1 counts as a miss, so names the program lacks are queried
     * from GL again on every call.
     */
    public final Bundle uniformLocations = new Bundle();
    /**
     * Maps a sampler uniform location to the GL_TEXTUREn enum value assigned to it, so the same
     * uniform keeps its unit across draws.
     */
    public final SparseIntArray textureUnits = new SparseIntArray();
    public final Bundle attribLocations = new Bundle();

    /**
     * Holds the glViewport arguments: minFilter, magFilter, wrapS and wrapT are passed as x, y,
     * width and height.
     */
    public final TextureOptions viewport = new TextureOptions(1);
    /**
     * Always true, so every drawTriangleStrip call runs GlUtil.debugCheck.
     */
    public final boolean debugEnabled = true;

    public GlProgram(String fragmentShaderSource) {
        // Vertices are transformed by uVertexMatrix; texture coordinates are transformed by
        // uTextureMatrix as (s, t, 0, 1), and the xy result is passed to the fragment stage as
        // textureCoordinate.
        this.vertexShaderSource = "" +
                "attribute vec4 position;\n" +
                "attribute vec2 inputTextureCoordinate;\n" +
                "\n" +
                "uniform mat4 uVertexMatrix;\n" +
                "uniform mat4 uTextureMatrix;\n" +
                "varying vec2 textureCoordinate;\n" +
                "\n" +
                "void main(){\n" +
                "    gl_Position = uVertexMatrix*position;\n" +
                "    textureCoordinate = (uTextureMatrix*vec4(inputTextureCoordinate,0,1)).xy;\n" +
                "}";
        this.fragmentShaderSource = fragmentShaderSource;
    }


    /**
     * Caches are cleared because the locations and units belong to the program being deleted.
     */
    public final void release() {
        if (!isInitialized()) return;

        uniformLocations.clear();
        attribLocations.clear();
        textureUnits.clear();

        GLES20.glDeleteProgram(programId);
        programId = 0;
    }


    /**
     * Works only for BaseFilter subclasses, and others throw ClassCastException. With a null
     * target, drawing goes to whatever frame buffer is bound. The order is target, draw state,
     * viewport, onInit, draw, unbind state, unbind target.
     */
    public final void drawTriangleStrip(RenderTarget renderTarget) {
        if (renderTarget != null) {
            renderTarget.bind2();
        }
        BaseFilter program = (BaseFilter) this;

        // 着色器开始渲染
        program.bindDrawState();

        if (debugEnabled) {
            GlUtil.debugCheck();
        }

        TextureOptions v = viewport;
        // For example, setViewport(800, 600) makes this glViewport(0, 0, 800, 600).
        GLES20.glViewport(v.minFilter, v.magFilter, v.wrapS, v.wrapT);

        program.onInit();
        int posLoc = getAttribLocation("position");
        VertexArray vertexArray = program.vertexArray;
        {
            //draw main vertices
            if (posLoc == -1)
                Log.e("VPoints2D", "drawTriangleStrip: attrib loc not existed!");
            else {
                GLES20.glEnableVertexAttribArray(posLoc);

                // glVertexAttribPointer reads a Java buffer from its current position, so the
                // position is rewound to 0 first.
                vertexArray.buffer.position(0);
                // Four floats per vertex, tightly packed (stride 0), feeding the vec4 position
                // attribute.
                GLES20.glVertexAttribPointer(posLoc, 4, GLES20.GL_FLOAT, false, 0, vertexArray.buffer);
                // A strip of n vertices yields n−2 triangles, so 4 vertices draw a quad as 2
                // triangles.
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexArray.vertexCount);

                GLES20.glDisableVertexAttribArray(posLoc);
            }
        }
        // Draw state is unbound before the target, which reverses the order of the binding steps.
        program.unbindDrawState();

        // 着色器完成渲染
        if (renderTarget != null) {
            renderTarget.unbind();
        }

    }

    /**
     * Locations are looked up once per name and cached; the whole cache is dropped whenever the
     * program is not linked.
     */
    public final int getAttribLocation(String attrName) {
        if (!isInitialized()) {
            Log.e(tag, "getAttribLoc: not initialzed");
            attribLocations.clear();
            return -1;
        }
        int attribLoc = attribLocations.getInt(attrName, -1);
        if (attribLoc == -1) {
            attribLoc = GLES20.glGetAttribLocation(programId, attrName);
            attribLocations.putInt(attrName, attribLoc);
        }
        return attribLoc;
    }

    public final int getUniformLocation(String attrName) {
        if (!isInitialized()) {
            Log.e(tag, "getUniformLoc: not initialzed");
            uniformLocations.clear();
            return -1;
        }
        int uniformLoc = uniformLocations.getInt(attrName, -1);
        if (uniformLoc == -1) {
            uniformLoc = GLES20.glGetUniformLocation(programId, attrName);
            uniformLocations.putInt(attrName, uniformLoc);
        }
        return uniformLoc;
    }

    /**
     * Binds the texture to the sampler named "inputImageTexture". The first call picks the lowest
     * free unit among GL_TEXTURE0…GL_TEXTURE0+15, and later calls reuse the unit stored for that
     * location.
     */
    public final void bindInputTexture(BaseTexture texture) {
        String targetTexName = "inputImageTexture";
        int texLoc = getUniformLocation(targetTexName);
        if (texLoc == -1) {
            Log.e(tag, "glBindTexture: texture loc not found." + targetTexName);
            return;
        }
        int texUnit = -1;
        if (isInitialized()) {
            texUnit = textureUnits.get(texLoc, -1);
            if (texUnit == -1) {
                // 查找第一个未被占用的纹理单元（最多 16 个）
                texUnit = GLES20.GL_TEXTURE0;
                int end = GLES20.GL_TEXTURE0 + 15;
                boolean found = false;
                while (texUnit <= end) {
                    // A unit counts as free when no other location maps to it; indexOfValue scans
                    // the values linearly.
                    if (textureUnits.indexOfValue(texUnit) < 0) {
                        textureUnits.put(texLoc, texUnit);
                        found = true;
                        break;
                    }
                    texUnit++;
                }
                if (!found) {
                    texUnit = -1;
                    Log.e(tag, "getTexUnit: device may not support more than 16 texture unit.");
                }
            }
        } else {
            Log.e(tag, "getTexUnit: not initialized");
            textureUnits.clear();
        }

        if (texUnit == -1) {
            Log.e(tag, "glBindTexture: texture unit not available." + targetTexName);
        } else {
            GLES20.glActiveTexture(texUnit);
            GLES20.glBindTexture(texture.getTarget(), texture.texId[0]);
            // The sampler takes the unit index, not the enum, so GL_TEXTURE2 becomes 2.
            // glUniform1i applies to the program in use, so useProgram must come first.
            GLES20.glUniform1i(texLoc, texUnit - GLES20.GL_TEXTURE0);
            GlUtil.hasGlError(getClass().getSimpleName() + " glBindTexture ");
        }
    }

    public final void setUniform2f(String name, float f1, float f2) {
        final int loc = getUniformLocation(name);

        if (loc != -1) {
            GLES20.glUniform2f(loc, f1, f2);
        }
    }

    /**
     * Throws if already linked. On a compile or link failure, programId stays 0 and the method
     * returns false.
     */
    public final boolean link() {
        if (isInitialized())
            throw new IllegalStateException("program has initialized.");

        // 编译顶点、片元着色器并链接为 program
        int vertexShader = GlUtil.loadShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource);
        int program = 0;
        if (vertexShader != 0) {
            int fragmentShader = GlUtil.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource);
            if (fragmentShader != 0) {
                program = GLES20.glCreateProgram();
                GlUtil.checkGlError("glCreateProgram");
                if (program == 0) {
                    Log.e("GlUtil", "Could not create program");
                }
                GLES20.glAttachShader(program, vertexShader);
                GlUtil.checkGlError("glAttachShader");
                GLES20.glAttachShader(program, fragmentShader);
                GlUtil.checkGlError("glAttachShader");
                GLES20.glLinkProgram(program);
                int[] linkStatus = new int[1];
                GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
                if (linkStatus[0] != GLES20.GL_TRUE) {
                    Log.e("GlUtil", "Could not link program: ");
                    Log.e("GlUtil", GLES20.glGetProgramInfoLog(program));
                    GLES20.glDeleteProgram(program);
                    program = 0;
                }
                // The shaders can be deleted once attached; GL keeps them until the program is
                // deleted.
                GLES20.glDeleteShader(fragmentShader);
            }
            GLES20.glDeleteShader(vertexShader);
        }
        programId = program;
        return programId != 0;
    }

    /**
     * The link result is discarded; check isInitialized afterwards to see whether linking
     * succeeded.
     */
    public final void linkIfNeeded() {
        if (isInitialized()) {
            return;
        }
        link();
    }

    public final void useProgram() {
        GLES20.glUseProgram(programId);
    }

    public final boolean isInitialized() {
        return programId != 0;
    }

    /**
     * Only stores the values; they take effect at the next drawTriangleStrip.
     */
    public void setViewport(int w, int h) {
        TextureOptions v = viewport;
        v.minFilter = 0;
        v.magFilter = 0;
        v.wrapS = w;
        v.wrapT = h;
    }
}
