package com.android.billingclient.api;

import android.opengl.GLES20;

/**
 * A framebuffer object made for TextureCache (kind 16): d_3 is the new framebuffer's id, e an
 * int[1] where the previous binding is kept while it is bound.
 */
public final class e0_2 {
    public final int kind;
    public final int d_3;
    public final Object e;

    public e0_2(int kind) {
        this.kind = kind;
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        this.d_3 = ids[0];
        this.e = new int[1];
    }
}
