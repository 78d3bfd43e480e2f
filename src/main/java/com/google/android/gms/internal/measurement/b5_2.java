package com.google.android.gms.internal.measurement;

import app.cache.GlTexture;
import com.prilaren.camcorder.gl.filter.GlFilter;

/**
 * A pair of slots. Built around one object, kept in e (the filter whose textures are bound, or
 * nothing for a purchase's product parameters, where d then takes the product details and e the
 * offer token).
 */
public final class b5_2 {
    public Object d;
    public Object e;

    public int kind;

    public b5_2(Object e) {
        this.e = e;
    }

    /**
     * Kind 27: d is the refund form and e its example popup. Kind 28: d is a refund card's holder
     * and e the refund that card's re-apply step reopens.
     */
    public b5_2(Object d, Object e, int kind) {
        this.d = d;
        this.e = e;
        this.kind = kind;
    }

    /**
     * Binds texture on unit index of the filter in e: index 0 to "inputImageTexture", index i to
     * "inputImageTexture" plus i+1, as ShaderProgram.setTextures names them.
     */
    public void w(int index, GlTexture texture) {
        ((GlFilter) e).getProgram().setTexture(index != 0 ? "inputImageTexture" + (index + 1) : "inputImageTexture", index, texture);
    }
}
