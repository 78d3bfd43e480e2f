/*
 * Binds one texture, then sets sourceSize and zeroes firstRed on the filter's shader program,
 * setting no seed or noise, unlike GrainFilterAction.
 */
package gl.effects;

import app.cache.GlTexture;
import app.cache.PooledTexture;
import app.lifecycle.LifecycleHook;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.ShaderProgram;

public final class SourceSizeAction implements LifecycleHook {
    public final GlTexture program;
    public final int sourceWidth;
    public final int sourceHeight;

    /**
     * Constructor order is width, height, then texture.
     */
    public SourceSizeAction(int width, int height, PooledTexture texture) {
        program = texture;
        sourceWidth = width;
        sourceHeight = height;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterContext context = (FilterContext) obj;
        context.program.setTextures(program);
        ShaderProgram programA = context.program;
        float sw = sourceWidth;
        float sh = sourceHeight;
        // For 1920x1080 this sends (1920, 1080, about 0.000521, about 0.000926).
        programA.setVec4("sourceSize", sw, sh, 1.0f / sw, 1.0f / sh);
        context.program.setVec2("firstRed", 0.0f, 0.0f);
        return null;
    }
}
