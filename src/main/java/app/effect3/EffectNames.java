/*
 * Holds a fixed, ordered list of sixteen effect names and a second static collection;
 * EffectResolver merges both into its set of known effects.
 */
package app.effect3;

import com.google.android.gms.internal.measurement.q4_2;

import java.util.List;

import kotlin.collections.f0_2;

public abstract class EffectNames {

  public static final List effectNames = q4_2.x(
      new String[]{"CCDBlooming", "CCDBloomingNoise", "CCDMotionBurr", "CCDUSMSharpen", "ColorFilter",
          "Details", "DVELowPixel", "DVESeSan", "IDAMosaic", "KoEffect", "Lut", "ORBlend", "ORGlow2",
          "ORGlow", "nomoblur", "emboss"});
  public static final f0_2 self = f0_2.INSTANCE;
}
