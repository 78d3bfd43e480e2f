/*
 * Checks the coefficients CubicSpline builds from points given as flat x, y pairs. A three-point
 * curve is compared with hand-computed values, a two-point case must be a straight line, and clone
 * must give an equal copy with its own points.
 */
package com.prilaren.camcorder.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.PointF;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CubicSplineTest {
    private static CubicSpline spline(float... xy) {
        ArrayList<PointF> points = new ArrayList<>();
        // Values are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last x.
        for (int i = 0; i < xy.length; i += 2) {
            points.add(new PointF(xy[i], xy[i + 1]));
        }
        return new CubicSpline(points);
    }

    @Test
    public void naturalSplineThroughThreePointsPassesThroughEach() {
        CubicSpline s = spline(0, 0, 1, 1, 2, 0);
        assertArrayEquals(new float[]{0f, -1.5f, 0f}, s.cCoeffs, 1e-6f);
        // Three points make two segments, so b and d are cut to their first two entries.
        assertArrayEquals(new float[]{1.5f, 0f}, Arrays.copyOf(s.bCoeffs, 2), 1e-6f);
        assertArrayEquals(new float[]{-0.5f, 0.5f}, Arrays.copyOf(s.dCoeffs, 2), 1e-6f);
        // segment 0 evaluated at t = 1 lands on the middle point
        assertEquals(1f, 0f + s.bCoeffs[0] + s.cCoeffs[0] + s.dCoeffs[0], 1e-6f);
    }

    @Test
    public void twoPointsGiveAStraightLineAndCloneIsDeepAndEqual() {
        CubicSpline s = spline(0, 0, 2, 1);
        // The slope from (0,0) to (2,1) is 1/2 = 0.5, with no curvature.
        assertEquals(0.5f, s.bCoeffs[0], 1e-6f);
        assertEquals(0f, s.cCoeffs[0], 0f);
        CubicSpline copy = (CubicSpline) s.clone();
        assertEquals(s, copy);
        // The original must keep x = 0, which shows that clone copied the PointF objects rather
        // than sharing them.
        copy.points.get(0).x = 5f;
        assertEquals(0f, s.points.get(0).x, 0f);
    }
}
