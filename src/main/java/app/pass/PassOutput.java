package app.pass;

import app.cache.GlTexture;

/**
 * What a pass hands to the next one: the texture drawn so far and the source frame it came from.
 * The output holds one reference to its texture, which release() drops.
 */
public interface PassOutput {

    GlTexture getTexture();

    /**
     * The frame the chain started from; not owned by this output.
     */
    GlTexture getSource();

    int getWidth();

    int getHeight();

    /**
     * Releases this output and returns one for target, with the same source and extras.
     */
    PassOutput withTarget(GlTexture target);

    void release();

    default GlTexture getAuxTexture() {
        return getSource();
    }

    default GlTexture getExtras() {
        return getSource();
    }

    default int getTextureId() {
        return getTexture().texture;
    }
}
