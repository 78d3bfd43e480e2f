/*
 * Binds a source texture and three blurred textures taken from the blend parameters to the
 * filter's shader program, then sets a colour tint and an intensity. It runs when invoked with a
 * FilterContext, fails with ClassCastException on any other argument, and returns null.
 */
package gl.effects;

import app.cache.GlTexture;
import app.cache.PooledTexture;
import bloom.AlertDialogBuilder;
import app.lifecycle.LifecycleHook;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.ShaderProgram;

public final class BlendFilterAction implements LifecycleHook {
    public final AlertDialogBuilder blendParams;
    public final GlTexture program;
    public final float red;
    public final float green;
    public final float blue;
    public final float intensity;

    public BlendFilterAction(AlertDialogBuilder params, PooledTexture texture, float r, float g, float b, float intensity) {
        blendParams = params;
        program = texture;
        red = r;
        green = g;
        blue = b;
        this.intensity = intensity;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterContext context = (FilterContext) obj;
        // Throws NullPointerException before any texture is bound if blendParams is null.
        blendParams.getClass();
        // The four textures are passed in this fixed order: the source first, then the three
        // blurred copies.
        context.program.setTextures(
                program,
                (GlTexture) blendParams.blurred1,
                (GlTexture) blendParams.blurred2,
                (GlTexture) blendParams.blurred3
        );
        ShaderProgram programA = context.program;
        // The tint goes to the vec3 uniform "blend" as (red, green, blue); this setter takes the
        // uniform name last, unlike setFloat on the next line.
        programA.setVec3(red, green, blue, "blend");
        programA.setFloat("intensity", intensity);
        return null;
    }
}
