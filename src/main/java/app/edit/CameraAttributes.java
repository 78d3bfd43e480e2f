/*
 * Value object for an edit's camera and frame selection: two id lists plus an apply-to-all flag.
 * Equality, hashing and the text form all use these three fields, and AttributesChange keeps two
 * of these objects as the before and after state.
 */
package app.edit;

import java.util.ArrayList;
import java.util.List;

public final class CameraAttributes extends com.bumptech.glide.d {

    public final List<String> cameraIds;
    public final List<String> frameIds;
    public final boolean applyToAll;

    public CameraAttributes(List<String> cameraIds, List<String> frameIds, boolean applyToAll) {
        this.cameraIds = cameraIds;
        this.frameIds = frameIds;
        this.applyToAll = applyToAll;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraAttributes)) {
            return false;
        }
        CameraAttributes cameraAttributes = (CameraAttributes) obj;
        // Both id lists and the flag must match; an object of any other class is never equal, even
        // with the same data.
        return com.google.common.primitives.h_2.a(this.cameraIds, cameraAttributes.cameraIds) && com.google.common.primitives.h_2.a(this.frameIds, cameraAttributes.frameIds) && this.applyToAll == cameraAttributes.applyToAll;
    }

    public int hashCode() {
        // cameraIds' hash times 31 is passed to the helper together with frameIds, and the flag
        // then adds 1231 for true or 1237 for false, the same constants Boolean.hashCode uses.
        return androidx.compose.animation.a_2.e(this.frameIds, this.cameraIds.hashCode() * 31, 31) + (this.applyToAll ? 1231 : 1237);
    }

    public String toString() {
        return android.support.v4.media.e_2.s(new StringBuilder("CameraAttributes(cameraId=").append(this.cameraIds)
                .append(", frameId=").append(this.frameIds).append(", applyToAll="), this.applyToAll, ')');
    }
}
