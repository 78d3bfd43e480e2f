// Stand-in for CameraX (not served): the exposure compensation range of a camera.
package androidx.camera.core;

import android.util.Range;
import android.util.Rational;

public interface ExposureState {
    Range<Integer> getExposureCompensationRange();

    Rational getExposureCompensationStep();
}
