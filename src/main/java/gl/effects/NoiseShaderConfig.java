/*
 * Holds a GlFilter built from one of two string pairs, both picked by the same a_2.n test on
 * CamApp.instance, plus the seed counter that GrainFilterAction advances in every mode except 0.
 */
package gl.effects;

import com.google.common.primitives.a_2;
import com.prilaren.camcorder.CamApp;
import com.prilaren.camcorder.gl.filter.GlFilter;

public final class NoiseShaderConfig {
    public final GlFilter filter = new GlFilter(
            a_2.n(CamApp.instance) ? "b1ac838cca1ae58dacc9e17024b30f26" : "969ea642abd4806c83b518eb9a567aa3",
            a_2.n(CamApp.instance) ? "d320a607babe9181f3ce4cd58f13f596" : "a0d8517d99f267facf02aec359c03b8a");
    public static float seed = 1.0F;
}
