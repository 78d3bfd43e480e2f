/*
 * Holds control points and the per-interval cubic coefficients of a spline through them. The list
 * constructor fills bCoeffs, cCoeffs and dCoeffs by solving a tridiagonal system for the curvature
 * terms. It first runs a forward sweep over l, mu and z, then back-substitutes from the last
 * point. clone deep-copies the points and the three arrays, and equals compares all four by value.
 */
package com.prilaren.camcorder.helper;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class CubicSpline implements Cloneable {
    public float[] bCoeffs;
    public float[] cCoeffs;
    public float[] dCoeffs;
    public List<PointF> points = new ArrayList();

    /**
     * Leaves the three coefficient arrays null.
     */
    public CubicSpline() {
    }

    @Override
    public Object clone() {
        try {
            // super.clone copies fields shallowly, so the list and arrays are replaced with fresh
            // copies below.
            CubicSpline cubicSpline = (CubicSpline) super.clone();
            cubicSpline.points = new ArrayList();
            for (PointF next : this.points) {
                cubicSpline.points.add(new PointF(next.x, next.y));
            }
            cubicSpline.bCoeffs = (float[]) this.bCoeffs.clone();
            cubicSpline.cCoeffs = (float[]) this.cCoeffs.clone();
            cubicSpline.dCoeffs = (float[]) this.dCoeffs.clone();
            return cubicSpline;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return new CubicSpline();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && CubicSpline.class == obj.getClass()) {
            CubicSpline cubicSpline = (CubicSpline) obj;
            return Objects.equals(cubicSpline.points, this.points) && Arrays.equals(cubicSpline.bCoeffs, this.bCoeffs) && Arrays.equals(cubicSpline.cCoeffs, this.cCoeffs) && Arrays.equals(cubicSpline.dCoeffs, this.dCoeffs);
        }
        return false;
    }

    /** Computes natural cubic spline coefficients through the given points. */
    public CubicSpline(ArrayList<PointF> arrayList) {
        // The caller's list is kept as is, not copied, and the coefficients are not recomputed if
        // it later changes.
        this.points = arrayList;
        // With no points the coefficient arrays stay null.
        if (arrayList.size() > 0) {
            int size = arrayList.size();
            int last = size - 1;
            float[] xs = new float[size];
            float[] ys = new float[size];
            float[] h = new float[size];
            float[] alpha = new float[size];
            float[] l = new float[size];
            float[] mu = new float[size];
            float[] z = new float[size];
            float[] dy = new float[size];
            float[] slopes = new float[size];
            for (int i = 0; i < size; i++) {
                PointF pointF = arrayList.get(i);
                xs[i] = pointF.x;
                ys[i] = pointF.y;
            }
            int i = 0;
            while (i < last) {
                int next = i + 1;
                // h is the width of each interval. A repeated x makes it zero, and the float
                // divisions below then give infinity or NaN instead of throwing.
                h[i] = xs[next] - xs[i];
                float diff = ys[next] - ys[i];
                dy[i] = diff;
                slopes[i] = diff / h[i];
                i = next;
            }
            int j = 1;
            while (j < last) {
                float scale = 3.0f / h[j];
                float nextY = ys[j + 1];
                float currentY = ys[j];
                alpha[j] = ((nextY - currentY) * scale) - ((currentY - ys[j - 1]) * (3.0f / h[j - 1]));
                j++;
            }
            // mu[0] = 0 and z[0] = 0 force c[0] to 0 in the back substitution, and cCoeffs[last]
            // is 0, giving zero curvature at both ends.
            l[0] = 1.0f;
            mu[0] = 0.0f;
            z[0] = 0.0f;
            int k = 1;
            while (k < last) {
                int next = k + 1;
                l[k] = (((xs[next] - xs[k - 1]) * 2.0f) - (h[k - 1] * mu[k - 1])) * 1.0f;
                mu[k] = (h[k] * 1.0f) / l[k];
                z[k] = (alpha[k] - (h[k - 1] * z[k - 1])) / l[k];
                k = next;
            }
            l[last] = 1.0f;
            z[last] = 0.0f;
            int count = last + 1;
            this.bCoeffs = new float[count];
            this.cCoeffs = new float[count];
            this.dCoeffs = new float[count];
            for (int m = 0; m <= last; m++) {
                this.bCoeffs[m] = 0.0f;
                this.cCoeffs[m] = 0.0f;
                this.dCoeffs[m] = 0.0f;
            }
            // Working back from the end, each segment m fits y[m] + b·t + c·t² + d·t³ with t = x −
            // x[m]. For points (0,0), (1,1), (2,0): alpha[1] = −6, l[1] = 4 and z[1] = −1.5. That
            // gives c = [0, −1.5], b = [1.5, 0] and d = [−0.5, 0.5], and segment 0 at x = 1 gives
            // 1.5 − 0.5 = 1.
            for (int m = last - 1; m >= 0; m--) {
                float[] c = this.cCoeffs;
                float zValue = z[m];
                float muValue = mu[m];
                int next = m + 1;
                c[m] = zValue - (muValue * c[next]);
                float[] b = this.bCoeffs;
                float step = h[m];
                b[m] = ((ys[next] - ys[m]) / step) - ((((c[m] * 2.0f) + c[next]) * step) / 3.0f);
                this.dCoeffs[m] = (c[next] - c[m]) / (h[m] * 3.0f);
            }
            // The last entries of bCoeffs and dCoeffs also stay 0, because the loop above only
            // fills indices below last.
            this.cCoeffs[last] = 0.0f;
        }
    }
}
