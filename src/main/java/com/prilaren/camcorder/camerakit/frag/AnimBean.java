/*
 * Pairs a view with an integer distance and builds a lazily produced Float from a ViewYProvider
 * over the bean. Equals and hashCode compare by view and distance only, so the lazy value plays no
 * part in identity.
 */
package com.prilaren.camcorder.camerakit.frag;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.measurement.m6_2;
import com.google.common.primitives.h_2;

import lazy.LazyValue;

public final class AnimBean {
    public final View view;
    public final int distance;
    public final LazyValue<Float> lazyValue;
    public AnimBean(View view, int distance) {
        this.view = view;
        this.distance = distance;
        // Assigned last, so the provider that is handed this already sees view and distance set.
        this.lazyValue = m6_2.v(new ViewYProvider(this));
    }

    @Override
    public final String toString() {
        return androidx.compose.animation.a_2.p(new StringBuilder("AnimBean(view=").append(this.view).append(", distance="), this.distance,
                ')');
    }
    public AnimBean(ImageView imageView) {
        // Image views get a distance computed by a_2.r from 13 instead of one given by the caller.
        this(imageView, com.google.common.primitives.a_2.r(Integer.valueOf(13)));
    }
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AnimBean)) {
            return false;
        }
        AnimBean animBean = (AnimBean) object;
        View view = this.view;
        View animBeanView = animBean.view;
        return h_2.a(view, animBeanView) && this.distance == animBean.distance;
    }

    @Override
    public final int hashCode() {
        // Example: a view hash of 100 and a distance of 40 give 100 * 31 + 40 = 3140.
        return this.view.hashCode() * 31 + this.distance;
    }
}
