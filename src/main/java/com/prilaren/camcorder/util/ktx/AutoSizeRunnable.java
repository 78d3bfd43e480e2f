/*
 * Runnable that turns on uniform auto-sizing for an AppCompatTextView, using preset sizes read
 * from an integer array resource that size selects. kind picks one of two branches, each with its
 * own table of supported sizes. The second branch also passes every preset through a_2.q before
 * applying it. In both branches a size with no case of its own falls back to the auto_size array.
 */
package com.prilaren.camcorder.util.ktx;

import android.content.res.Resources;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.changpeng.oldreel.dv.R;
import com.google.common.primitives.a_2;
import com.google.common.primitives.h_2;

import java.util.ArrayList;

import kotlin.collections.d0_2;

public final class AutoSizeRunnable implements Runnable {
    // 0 applies the plain preset sizes, any other value the adapted ones
    public final int kind;
    public final AppCompatTextView view;
    /**
     * Requested maximum size. It only chooses which preset array resource is loaded.
     */
    public final int size;

    public AutoSizeRunnable(AppCompatTextView appCompatTextView, int size, int kind) {
        this.kind = kind;
        this.view = appCompatTextView;
        this.size = size;
    }

    @Override
    public final void run() {
        // Starting value used by the second branch only. Its case 15 breaks without reassigning,
        // so it keeps this value.
        int size1 = R.array.auto_size_max_15;
        int v = kind;
        int size2 = size;
        AppCompatTextView appCompatTextView = view;
        int[] iArr = null;
        switch (v) {
            case 0: {
                h_2.g(appCompatTextView, "$this_autoSize");
                Resources resources = appCompatTextView.getContext().getResources();
                // Sizes handled here are 10, 12, 14, 15, 16, 23, 36, 40 and 45. Size 20 has no
                // case, so it falls to auto_size.
                switch (size2) {
                    case 10:
                        iArr = resources.getIntArray(R.array.auto_size_max_10);
                        break;
                    case 12:
                        iArr = resources.getIntArray(R.array.auto_size_max_12);
                        break;
                    // The default label sits in the middle of the switch, but Java matches labels
                    // by value, so it still only catches sizes with no case of their own.
                    default:
                        iArr = resources.getIntArray(R.array.auto_size);
                        break;
                    case 14:
                        iArr = resources.getIntArray(R.array.auto_size_max_14);
                        break;
                    case 15:
                        iArr = resources.getIntArray(R.array.auto_size_max_15);
                        break;
                    case 16:
                        iArr = resources.getIntArray(R.array.auto_size_max_16);
                        break;
                    case 23:
                        iArr = resources.getIntArray(R.array.auto_size_max_23);
                        break;
                    case 36:
                        iArr = resources.getIntArray(R.array.auto_size_max_36);
                        break;
                    case 40:
                        iArr = resources.getIntArray(R.array.auto_size_max_40);
                        break;
                    case 45:
                        iArr = resources.getIntArray(R.array.auto_size_max_45);
                        break;
                }
                // Unit code 2 is TypedValue.COMPLEX_UNIT_SP, so the preset values are read as sp.
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(appCompatTextView, iArr, 2);
                break;
            }
            default: {
                h_2.g(appCompatTextView, "$this_autoSizeWithAdapt");
                Resources resources = appCompatTextView.getContext().getResources();
                // This table adds 20 but lacks 36 and 40. For example, size 36 gives auto_size
                // here, while the first branch gives auto_size_max_36.
                switch (size2) {
                    case 10:
                        size1 = R.array.auto_size_max_10;
                        break;
                    case 12:
                        size1 = R.array.auto_size_max_12;
                        break;
                    case 14:
                        size1 = R.array.auto_size_max_14;
                        break;
                    case 15:
                        break;
                    case 16:
                        size1 = R.array.auto_size_max_16;
                        break;
                    case 20:
                        size1 = R.array.auto_size_max_20;
                        break;
                    case 23:
                        size1 = R.array.auto_size_max_23;
                        break;
                    case 45:
                        size1 = R.array.auto_size_max_45;
                        break;
                    default:
                        size1 = R.array.auto_size;
                        break;
                }
                iArr = resources.getIntArray(size1);
                h_2.f(iArr, "getIntArray(...)");
                // Each preset size is converted before being applied
                ArrayList arrayList = new ArrayList(iArr.length);
                for (int i : iArr) {
                    arrayList.add(Integer.valueOf(a_2.q(i)));
                }
                // The converted list goes through d0_2.b1 and is then applied with the same unit
                // code 2 as the first branch.
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(appCompatTextView, d0_2.b1(arrayList), 2);
                break;
            }
        }
    }
}
