/*
 * Holds a GlFilter built from one fixed pair of strings, with no variant choice and no seed.
 */
package gl.effects;

import com.prilaren.camcorder.gl.filter.GlFilter;

public final class ShaderConfigHolder {
    public final GlFilter filter = new GlFilter(
            "395a923f367582f421694e779f06d987",
            "dd4bbde80142ca92752ec86ac59a142b");
}
