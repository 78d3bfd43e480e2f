/*
 * Binds a single texture, then selects one colour channel and a threshold range on the filter's
 * shader program; invoke expects a FilterContext and returns null.
 */
package gl.effects;

import app.cache.GlTexture;
import app.lifecycle.LifecycleHook;
import com.prilaren.camcorder.gl.filter.FilterContext;
import com.prilaren.camcorder.gl.filter.ShaderProgram;

public final class ChannelThresholdAction implements LifecycleHook {
    public final GlTexture program;
    public final int channel;
    public final float thresholdLow;
    public final float thresholdHigh;

    public ChannelThresholdAction(GlTexture texture, int channel, float low, float high) {
        program = texture;
        this.channel = channel;
        thresholdLow = low;
        thresholdHigh = high;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterContext context = (FilterContext) obj;
        context.program.setTextures(program);
        int selectedChannel = channel;
        ShaderProgram shader = context.program;
        // The channel becomes a unit mask: 0 gives (1,0,0), 1 gives (0,1,0), and any other value,
        // including 2 or a negative one, gives (0,0,1).
        if (selectedChannel == 0) {
            shader.setVec3(1f, 0f, 0f, "channel");
        } else if (selectedChannel == 1) {
            shader.setVec3(0f, 1f, 0f, "channel");
        } else {
            shader.setVec3(0f, 0f, 1f, "channel");
        }

        // Sent as the vec2 (low, high) in that order.
        shader.setVec2("threshold", thresholdLow, thresholdHigh);
        return null;
    }
}
