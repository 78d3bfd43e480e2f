/*
 * Binds one texture and sets the size, seed and noise intensity uniforms for a shader pass whose
 * variant is chosen by mode. Mode 0 also zeroes firstRed and takes its seed from
 * GrainShaderConfig; any other mode uses NoiseShaderConfig. Each seed is a static counter shared
 * by every instance and advanced once per invoke.
 */
package gl.effects;

import android.opengl.GLES20;

import app.cache.GlTexture;
import app.cache.PooledTexture;
import app.lifecycle.LifecycleHook;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.ShaderProgram;

public final class GrainFilterAction implements LifecycleHook {
    public final int mode;
    public final GlTexture program;
    public final int sourceWidth;
    public final int sourceHeight;
    public final float noiseIntensity;

    /**
     * Arguments arrive as texture, width, height, intensity, then mode, which differs from the
     * field order.
     */
    public GrainFilterAction(PooledTexture modParam, int fName, int fParam, float fNoiseIntensity, int nMod) {
        mode = nMod;
        program = modParam;
        sourceWidth = fName;
        sourceHeight = fParam;
        noiseIntensity = fNoiseIntensity;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentMode = mode;
        float intensity = noiseIntensity;
        int height = sourceHeight;
        int width = sourceWidth;
        GlTexture texture = program;
        switch (currentMode) {
            case 0: {
                FilterContext context = (FilterContext) obj;
                context.program.setTextures(texture);
                float w = width;
                float h = height;
                ShaderProgram shader = context.program;
                // sourceSize packs the size and its reciprocals, for example 640x480 gives (640,
                // 480, 0.0015625, 0.00208333); a zero width or height gives an infinite reciprocal
                // rather than an exception.
                GLES20.glUniform4f(shader.getUniformLocation("sourceSize"), w, h, 1f / w, 1f / h);
                GLES20.glUniform2f(shader.getUniformLocation("firstRed"), 0f, 0f);
                // The shader gets the value from before the increment: starting from 999 it
                // receives 999 and the stored value wraps to 0 for the next call.
                float seed = GrainShaderConfig.seed;
                GrainShaderConfig.seed = seed + 1f;
                GLES20.glUniform1f(shader.getUniformLocation("seed"), seed);
                GLES20.glUniform1f(shader.getUniformLocation("noiseIntensity"), intensity);
                // Keep the shared seed below 1000.
                GrainShaderConfig.seed %= 1000.0f;
                return null;
            }
            default: {
                FilterContext context = (FilterContext) obj;
                context.program.setTextures(texture);
                float w = width;
                float h = height;
                ShaderProgram shader = context.program;
                GLES20.glUniform4f(shader.getUniformLocation("sourceSize"), w, h, 1f / w, 1f / h);
                float seed = NoiseShaderConfig.seed;
                NoiseShaderConfig.seed = seed + 1f;
                GLES20.glUniform1f(shader.getUniformLocation("seed"), seed);
                GLES20.glUniform1f(shader.getUniformLocation("noiseIntensity"), intensity);
                // Keep the shared seed below 1000.
                NoiseShaderConfig.seed %= 1000.0f;
                return null;
            }
        }
    }
}
