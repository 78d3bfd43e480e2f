/*
 * Wraps a linked GL program built from vertex and fragment source and caches uniform and attribute
 * locations by name. It also records an undo action for each texture it binds and each attribute
 * array it enables. Callers use the program, set uniforms, textures and attributes, draw, then
 * call unbind, which runs and clears those actions and unbinds the program. A failed link leaves
 * programId at zero.
 */
package com.prilaren.camcorder.gl.filter;

import android.opengl.GLES20;

import app.cache.GlTexture;
import app.gl.util.GlBufferUtil;
import kotlin.jvm.functions.Function0;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public final class ShaderProgram {

    public int programId;
    public final HashMap<String, Integer> uniformLocations;
    public final HashMap<String, Integer> attribLocations;
    public final ArrayList<Function0> cleanups;

    public ShaderProgram(String vsh, String fsh) {
        this.programId = GLES20.glCreateProgram();
        this.uniformLocations = new HashMap<>();
        this.attribLocations = new HashMap<>();
        this.cleanups = new ArrayList<>();

        int vshId = compileShader(GLES20.GL_VERTEX_SHADER, vsh);
        int fshId = compileShader(GLES20.GL_FRAGMENT_SHADER, fsh);

        GLES20.glAttachShader(programId, vshId);
        GlBufferUtil.checkError("glAttachShader");
        GLES20.glAttachShader(programId, fshId);
        GlBufferUtil.checkError("glAttachShader");
        GLES20.glLinkProgram(programId);
        // The shaders are deleted right after linking; GL frees them only once the program that
        // holds them is deleted.
        GLES20.glDeleteShader(vshId);
        GLES20.glDeleteShader(fshId);

        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // On link failure the program is deleted and programId becomes 0, so use later binds no
        // program.
        if (linkStatus[0] != 1) {
            // The link log is read but not reported.
            GLES20.glGetProgramInfoLog(programId);
            GLES20.glDeleteProgram(programId);
            this.programId = 0;
        }
    }

    public static int compileShader(int i2, String str) {
        int shader = GLES20.glCreateShader(i2);
        GLES20.glShaderSource(shader, str);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        // The shader handle is returned either way; a failed compile shows up as a failed link in
        // the constructor.
        if (compileStatus[0] != 1) {
            // The compile log is read but not reported.
            GLES20.glGetShaderInfoLog(shader);
        }
        return shader;
    }

    public final void unbind() {
        // Cleanups run in the order recorded, then the list is cleared so the next draw starts
        // empty.
        for (Function0 action : cleanups) {
            action.invoke();
        }
        cleanups.clear();
        GLES20.glUseProgram(0);
    }

    public final void setFloat(String str, float f2) {
        GLES20.glUniform1f(getUniformLocation(str), f2);
    }

    public final void setTexture(String uniformName, int textureUnit, GlTexture glTexture) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit);
        GLES20.glBindTexture(glTexture.target, glTexture.texture);
        // The sampler uniform gets the unit index, not the texture id. It applies to the current
        // program, so use must be called first.
        GLES20.glUniform1i(getUniformLocation(uniformName), textureUnit);
        cleanups.add(new UnbindTextureAction(textureUnit, glTexture));
    }

    public final void setTextures(GlTexture... glTextureArr) {
        int length = glTextureArr.length;
        for (int i2 = 0; i2 < length; i2++) {
            GlTexture glTexture = glTextureArr[i2];
            // Index 0 maps to inputImageTexture on unit 0, index 1 to inputImageTexture2 on unit
            // 1, and index 2 to inputImageTexture3 on unit 2.
            setTexture(i2 != 0 ? "inputImageTexture" + (i2 + 1) : "inputImageTexture", i2, glTexture);
        }
    }

    public final void setVec2(String str, float f2, float f3) {
        GLES20.glUniform2f(getUniformLocation(str), f2, f3);
    }

    public final void setVec3(float f2, float f3, float f4, String str) {
        GLES20.glUniform3f(getUniformLocation(str), f2, f3, f4);
    }

    public final void setVec4(String str, float f2, float f3, float f4, float f5) {
        GLES20.glUniform4f(getUniformLocation(str), f2, f3, f4, f5);
    }

    public final int getUniformLocation(String uniformName) {
        Integer num = uniformLocations.get(uniformName);
        if (num != null) {
            return num;
        }
        int uniformLocation = GLES20.glGetUniformLocation(programId, uniformName);
        // Misses are cached too, so a name absent from the program keeps returning -1 without
        // another query.
        uniformLocations.put(uniformName, Integer.valueOf(uniformLocation));
        return uniformLocation;
    }

    public final void use() {
        GLES20.glUseProgram(programId);
    }

    public final void setAttribute(String str, FloatBuffer floatBuffer) {
        int attribLocation;
        Integer num = this.attribLocations.get(str);
        if (num != null) {
            attribLocation = num.intValue();
        } else {
            int attribLocation2 = GLES20.glGetAttribLocation(this.programId, str);
            this.attribLocations.put(str, Integer.valueOf(attribLocation2));
            attribLocation = attribLocation2;
        }
        // Two tightly packed floats per vertex; the enable is paired with a recorded disable that
        // unbind runs.
        GLES20.glVertexAttribPointer(attribLocation, 2, GLES20.GL_FLOAT, false, 0, floatBuffer);
        GLES20.glEnableVertexAttribArray(attribLocation);
        cleanups.add(new DisableAttribArrayAction(attribLocation));
    }
}
