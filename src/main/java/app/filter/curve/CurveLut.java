/*
 * Builds a 256-entry colour lookup table from curve control points and uploads it as a 256x1 RGBA
 * texture. sampleCurve turns the points into 256 samples on [0, 1], using straight interpolation
 * for two points and a cubic spline for more. toLutValues turns each sample into an offset from
 * identity. uploadLut adds the channel offset and then the tone-curve offset to each index and
 * writes the result into lutTexture. The constructor uploads at once, so it runs GL calls.
 */
package app.filter.curve;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.support.v4.media.e_2;

import app.cache.GlTexture;

import com.google.android.gms.internal.measurement.q4_2;
import com.prilaren.camcorder.helper.CubicSpline;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class CurveLut {
    public float intensity;
    public GlTexture lutTexture;
    public List controlPoints;
    public ArrayList toneCurve;
    /**
     * All four curve fields start as the same list, sampled from the two points (0,0) and (1,1).
     */
    public final ArrayList curveB = toneCurve =
            toLutValues(sampleCurve(controlPoints = q4_2.z(new PointF[]{
                    new PointF(0, 0),
                    new PointF(1, 1)
            })));
    public final ArrayList curveG = curveB;
    public final ArrayList curveR = curveG;


    public static ArrayList sampleCurve(List points) {
        if (points.size() < 2) {
            throw new RuntimeException();
        }

        // 256 sampled points on [0, 1]
        ArrayList sample = new ArrayList<>(256);

        ArrayList curve = new ArrayList(points);
        PointF first = (PointF) curve.get(0);
        PointF last = (PointF) curve.get(curve.size() - 1);
        if (curve.size() == 2) {
            sample.add(new PointF(0f, first.y));

            for (int i = 1; i < 255; i++) {
                // The step is 1/255, so the inner samples run from 1/255 to 254/255, and the two
                // ends are added separately at 0 and 1.
                float x = i * 0.003921568627450980f;
                float y;
                if (x < first.x) {
                    y = first.y;
                } else if (x > last.x) {
                    y = last.y;
                } else {
                    // lerp
                    float t = (x - first.x) / (last.x - first.x);
                    y = e_2.b(last.y, first.y, t, first.y);
                }
                sample.add(new PointF(x, y));
            }

            sample.add(new PointF(1f, last.y));
        } else {
            if (curve.size() == 3) {
                // A third point gets a fourth added far to the right at (x + 10, 2y − 0.5); for
                // example, a last point of (1, 1) adds (11, 1.5). last still holds the old end, so
                // sampling stops there.
                curve.add(new PointF(last.x + 10f, last.y * 2f - 0.5f));
            }
            CubicSpline cs = new CubicSpline(curve);

            float y = first.y;
            if (y < 0) {
                y = 0f;
            } else if (y > 1) {
                y = 1f;
            }
            sample.add(new PointF(0f, y));

            for (int i = 1; i < 255; i++) {
                float x = i * 0.003921568627450980f;
                if (x <= first.x) {
                    y = first.y;
                } else if (x > last.x) {
                    y = last.y;
                } else {
                    List points__ = cs.points;
                    if (points__ == null || points__.size() == 0) {
                        y = x;
                    } else {
                        float[] xs = new float[cs.points.size()];
                        float[] ys = new float[cs.points.size()];
                        for (int ii = 0; ii < cs.points.size(); ii++) {
                            PointF point__ = (PointF) cs.points.get(ii);
                            xs[ii] = point__.x;
                            ys[ii] = point__.y;
                        }

                        int j = cs.points.size();
                        // Walks down to the highest index whose x is at or below the sample,
                        // stopping at 0; for example, xs 0, 0.5, 1 and x 0.7 give j = 1.
                        while (--j > 0 && !(xs[j] <= x)) {
                        }

                        float w = x - xs[j];
                        // Evaluates segment j's cubic y + b·w + c·w² + d·w³, with w measured from
                        // that segment's start.
                        y = (float) (Math.pow(w, 3) * cs.dCoeffs[j] + (Math.pow(w, 2) * cs.cCoeffs[j] + (cs.bCoeffs[j] * w + ys[j])));
                    }
                }

                if (y < 0) {
                    y = 0f;
                } else if (y > 1) {
                    y = 1f;
                }
                sample.add(new PointF(x, y));
            }

            y = last.y;
            float y_ = (y < 0) ? 0f : (y > 1) ? 1f : y;
            sample.add(new PointF(1f, y_));
        }
        return sample;
    }

    @SuppressWarnings("unchecked")
    public static ArrayList toLutValues(ArrayList sample) {
        // 256. * (y - x)
        ArrayList rgb = new ArrayList<>(256);
        for (Object point : sample) {
            PointF pt = (PointF) point;
            // Offset from identity scaled by 256; for example, x = 0.5 and y = 0.75 give 64.
            rgb.add(256 * (pt.y - pt.x));
        }
        return rgb;
    }

    public CurveLut() {
        uploadLut();
    }

    public final void uploadLut() {
        byte[] bytes = new byte[256 * 4];
        // If any list has fewer than 256 entries, the loop is skipped and the zero-filled array is
        // uploaded as is.
        if (curveB.size() >= 256 && curveG.size() >= 256 && curveR.size() >= 256 && toneCurve.size() >= 256) {
            for (int i = 0; i < 256; i++) {
                // The channel offset comes first, clamped to 0..255 and truncated to an index,
                // then the tone offset at that index is added: i = 100 with offset 12.8 gives 112,
                // and a tone offset of −5 there gives 107.
                int r = (int) Math.min(Math.max((float) (i) + (float) curveR.get(i), 0f), 255f);
                bytes[4 * i] = (byte) Math.min(Math.max((float) r + (float) toneCurve.get(r), 0f), 255f);

                int g = (int) Math.min(Math.max((float) (i) + (float) curveG.get(i), 0f), 255f);
                bytes[4 * i + 1] = (byte) Math.min(Math.max((float) g + (float) toneCurve.get(g), 0f), 255f);

                int b = (int) Math.min(Math.max((float) (i) + (float) curveB.get(i), 0f), 255f);
                bytes[4 * i + 2] = (byte) Math.min(Math.max((float) b + (float) toneCurve.get(b), 0f), 255f);

                bytes[4 * i + 3] = -1;
            }
        }

        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // Later uploads rebind texture unit 3 and replace this texture's contents rather than
        // creating another texture.
        if (lutTexture != null) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + 3);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTexture.texture);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        } else {
            lutTexture = new GlTexture(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        }
    }
}
