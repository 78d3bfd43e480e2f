/*
 * Holds a GlFilter built from one of two string pairs, both arguments picked by the same a_2.n
 * test on CamApp.instance, plus the seed counter that GrainFilterAction mode 0 advances.
 */
package gl.effects;

import com.google.common.primitives.a_2;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.gl.filter.GlFilter;

public final class GrainShaderConfig {
    public final GlFilter filter = new GlFilter(
            a_2.n(CamApp.instance) ? "7edbf87ddc4f2eeb80fe9af6543d629b" : "ae16b2348f43b226634c3fe614e64d43",
            a_2.n(CamApp.instance) ? "96b3382c0a164c9df149b7ca8fb0d3fa" : "26734245ac202f61033647b2da815384");
    public static float seed = 1.0F;
}
