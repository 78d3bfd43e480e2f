/*
 * Page transformer for a ViewPager2. It shifts each page by -offset times its position and scales
 * the page's height by how far it sits from the center, with style choosing the smallest scale.
 */
package com.prilaren.camcorder.halloween;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.m6_2;

public final class HalloweenPageTransformer implements ViewPager2.PageTransformer {
    public final int offset;
    public final int style;

    public HalloweenPageTransformer(int offset, int style) {
        this.style = style;
        this.offset = offset;
    }

    @Override
    public final void transformPage(View page, float position) {
        switch (this.style) {
            case 0:
                page.setTranslationX(-this.offset * position);
                float cardScale = HalloweenDialog.cardScale;
                // Interpolates between 1 when m6_2.l(position) is 0 and cardScale when it is 1.
                page.setScaleY((1F - cardScale) * (1F - m6_2.l(position)) + cardScale);
                return;
            case 1:
                page.setTranslationX(-this.offset * position);
                page.setScaleY(
                        (1F - m6_2.l(position)) * 0.1025641F + 0.8974359F
                );
                return;
            // Any style other than 0 or 1 behaves like style 1.
            default:
                page.setTranslationX(-this.offset * position);
                page.setScaleY(
                        (1F - m6_2.l(position)) * 0.1025641F + 0.8974359F
                );
        }
    }
}
