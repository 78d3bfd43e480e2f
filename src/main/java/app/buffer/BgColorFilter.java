/*
 * Draws a 2D texture scaled by opacity, optionally with a five-pixel edge fade, and paints every
 * fragment whose texture coordinate falls outside the unit square with a solid bgColor.
 * bindDrawState layers this filter's uniforms on top of the base setup: opacity, the fade flag,
 * texSize taken from viewport.wrapS and wrapT, and bgColor. bgColor is passed through
 * GlUtil.toRgbaFloats before it is uploaded.
 */
package app.buffer;

import android.opengl.GLES20;

import app.egl.GlUtil;

public final class BgColorFilter extends BaseFilter {

    /**
     * Scales the sampled colour only; fragments that take the background colour ignore it.
     */
    public float opacity = 1.0f;

    /**
     * Four floats, converted in place by GlUtil.toRgbaFloats on every bind and then uploaded as
     * the vec4 bgColor.
     */
    public final float[] bgColor = new float[4];
    /**
     * Sent as 1 or 0 to antiAliasingEnabled, which picks the shader's fade branch.
     */
    public boolean antiAliasing = false;

    public BgColorFilter() {
        // The outside test abs(x - 0.5) > 0.5 holds only below 0 or above 1; for example, x = 1.2
        // gives 0.7, so that fragment gets bgColor as is. Inside the square, the sampled colour is
        // possibly faded by the same four-smoothstep product over 5/texSize, then multiplied by
        // opacity.
        super(
                "precision mediump float;\n" +
                        "varying vec2 textureCoordinate;\n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        "uniform float opacity;\n" +
                        "uniform vec2 texSize;\n" +
                        "uniform vec4 bgColor;" +
                        "" +

                        "uniform int antiAliasingEnabled;" +

                        "vec4 antiAliasing2D(sampler2D tex, vec2 uv, vec2 parent, vec4 pos) {\n" +
                        "    float pct = smoothstep(pos.x, pos.x + 5.0/parent.x, uv.x) * smoothstep(pos.y, pos.y + 5.0/parent.y, uv.y) * smoothstep(pos.x, pos.x + 5.0/parent.x, 1.0 - uv.x) * smoothstep(pos.y, pos.y + 5.0/parent.y, 1.0 - uv.y);\n" +
                        "//    pct *= (smoothstep(0.0, 3.0/parent.x, pos.x) * smoothstep(0.0, 3.0/parent.y, pos.y) * smoothstep(0.0, 3.0/parent.x, 1.0 - pos.x) * smoothstep(0.0, 3.0/parent.y, 1.0 - pos.y));\n" +
                        "    return mix(vec4(0.0), texture2D(tex, uv), pct);\n" +
                        "}" +

                        "" +

                        "void main() {\n" +
                        "    vec4 color;\n" +
                        "    if (antiAliasingEnabled == 1) {" +
                        "        color = antiAliasing2D( inputImageTexture, textureCoordinate, texSize, vec4(0.0, 0.0, 1.0, 1.0));\n" +
                        "    } else {\n" +
                        "        color = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "    }" +
                        "    " +
                        "    float x = textureCoordinate.x;\n" +
                        "    float y = textureCoordinate.y;\n" +
                        "    if(abs(x - 0.5) > 0.5 || abs(y - 0.5) > 0.5)" +
                        "    {\n" +
                        "        gl_FragColor = bgColor.rgba;\n" +
                        "        return;\n" +
                        "    }" +
                        "    " +
                        "    gl_FragColor = color * opacity;\n" +
                        "}"
        );
    }

    /**
     * Empty hooks; the base class calls onPrepare during bind and unbind.
     */
    @Override
    public final void onInit() {
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void unbindDrawState() {
        super.unbindDrawState();
    }

    @Override
    public final void bindDrawState() {
        // Runs the base setup first, so the matrices and texture coordinates are bound before
        // these uniforms.
        super.bindDrawState();
        int opacityLocation = getUniformLocation("opacity");
        if (opacityLocation != -1) {
            GLES20.glUniform1f(opacityLocation, opacity);
        }
        int antiAliasingLocation = getUniformLocation("antiAliasingEnabled");
        if (antiAliasingLocation != -1) {
            GLES20.glUniform1i(antiAliasingLocation, antiAliasing ? 1 : 0);
        }
        // The fade ramp width is 5.0 divided by these values, so they must be nonzero whenever the
        // fade is on.
        setUniform2f("texSize", viewport.wrapS, viewport.wrapT);

        // The conversion runs before the location lookup, so bgColor is rewritten even when the
        // shader lacks that uniform.
        GlUtil.toRgbaFloats(bgColor);
        int bgColorLocation = getUniformLocation("bgColor");
        if (bgColorLocation != -1) {
            GLES20.glUniform4fv(bgColorLocation, 1, bgColor, 0);
        }
    }
}
