package app.gpu.filter;

import blur.GaussianBlurFilter;

/**
 * The blur filter in use and the GL id of its linked program (0 when there is none), with the
 * radius and sigma it was built for.
 */
public final class BlurPass {
    public int program;
    public GaussianBlurFilter filter;
    public int radius;
    public float sigma;
}
