package bloom;

import app.cache.PooledTexture;

/**
 * The bloom mix pass: the filter that draws it and the three blurred copies it mixes.
 */
public final class AlertDialogBuilder {
    public Object filter;
    public PooledTexture blurred1;
    public PooledTexture blurred2;
    public PooledTexture blurred3;
}
