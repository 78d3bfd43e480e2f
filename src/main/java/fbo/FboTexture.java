package fbo;

/**
 * A texture lent by an FboAdapter. When its last reference goes it returns to the adapter's free
 * list, to be handed out again for the same shape, instead of being deleted.
 */
public final class FboTexture extends TextureFrame {

    public final FboAdapter adapter;
    public final String key;

    FboTexture(FboAdapter adapter, String key, int target, int level, int internalFormat, int width,
               int height, int border, int format, int type) {
        super(target, level, internalFormat, width, height, border, format, type, null);
        this.adapter = adapter;
        this.key = key;
    }

    @Override
    public FboTexture ref() {
        refCount++;
        return this;
    }

    @Override
    public FboTexture retain() {
        return ref();
    }

    @Override
    protected void free() {
        adapter.recycleFree(this);
    }
}
