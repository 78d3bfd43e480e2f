/*
 * Holds two fixed layout specs, for ratios 4:5 and 9:16, and returns the one nearest a requested
 * width-to-height ratio.
 */
package render;

import com.google.android.gms.internal.measurement.q4_2;

import java.util.List;

public abstract class RenderSpecTable {

    public static final List<RenderSpecItem> specs = q4_2.x(new RenderSpecItem[]{new RenderSpecItem(1000, 896, 1140, 176, 50, 945, 4, 5), new RenderSpecItem(901, 831, 1468, 183, 32, 863, 9, 16)});

    // Picks the spec whose ratioW / ratioH is closest to the given ratio.
    public static final RenderSpecItem findClosestSpec(float wr) {
        float minDiff = Float.MAX_VALUE;
        RenderSpecItem target = RenderSpecTable.specs.get(0);
        for(Object element : RenderSpecTable.specs) {
            // Strict less-than keeps the earlier entry on a tie; wr 0.6 gives differences 0.2 for
            // 4:5 and 0.0375 for 9:16, so 9:16 wins.
            if(Math.abs(((float)(((RenderSpecItem)element).ratioW)) / ((float)(((RenderSpecItem)element).ratioH)) - wr) < minDiff) {
                minDiff = Math.abs(((float)(((RenderSpecItem)element).ratioW)) / ((float)(((RenderSpecItem)element).ratioH)) - wr);
                target = ((RenderSpecItem)element);
            }
        }
        return target;
    }
}
