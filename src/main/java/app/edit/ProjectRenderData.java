/*
 * Mutable render settings of a project: camera and frame ids, aspect ratio, crop rectangle and a
 * play-time window. The no-argument constructor fills in defaults. Only the two ids have setters;
 * the other fields are public and assigned directly. Equality and hashing cover all six fields.
 */
package app.edit;

import android.graphics.RectF;

import com.prilaren.camcorder.edit.vm.AspectRatio;
import com.prilaren.camcorder.model.camera.AnalogCamera;
import com.prilaren.camcorder.model.frame.CameraFrame;

public final class ProjectRenderData {

    public String cameraId;
    public String frameId;
    public AspectRatio ratio;
    public RectF cropRect;
    public long startPlayTime;
    public long endPlayTime;

    /**
     * Defaults are the default camera's id, the none frame's id, 4:5, a crop spanning 0,0 to 1,1,
     * and zero start and end times.
     */
    public ProjectRenderData() {
        this(AnalogCamera.Companion.getDefaultCamera().getId(), CameraFrame.Companion.getNoneFrame().getId(), AspectRatio.RATIO_4_5, new RectF(0.0f, 0.0f, 1.0f, 1.0f), 0L, 0L);
    }

    public final void setCameraId(String cameraId) {
        com.google.common.primitives.h_2.g(cameraId, "<set-?>");
        this.cameraId = cameraId;
    }

    public final void setFrameId(String frameId) {
        com.google.common.primitives.h_2.g(frameId, "<set-?>");
        this.frameId = frameId;
    }

    /**
     * Every object argument is passed to the same helper with its own name before any field is
     * assigned; the two times are stored as given, with no check that start comes before end.
     */
    public ProjectRenderData(String cameraId, String frameId, AspectRatio ratio, RectF cropRect, long startPlayTime, long endPlayTime) {
        com.google.common.primitives.h_2.g(cameraId, "cameraId");
        com.google.common.primitives.h_2.g(frameId, "frameId");
        com.google.common.primitives.h_2.g(ratio, "ratio");
        com.google.common.primitives.h_2.g(cropRect, "cropRect");
        this.cameraId = cameraId;
        this.frameId = frameId;
        this.ratio = ratio;
        this.cropRect = cropRect;
        this.startPlayTime = startPlayTime;
        this.endPlayTime = endPlayTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectRenderData)) {
            return false;
        }
        ProjectRenderData other = (ProjectRenderData) obj;
        // ratio is compared with ==, so two objects are equal only if they share the same
        // AspectRatio instance; the other objects go through the helper and the times are compared
        // as numbers.
        return com.google.common.primitives.h_2.a(this.cameraId, other.cameraId) && com.google.common.primitives.h_2.a(this.frameId, other.frameId) && this.ratio == other.ratio && com.google.common.primitives.h_2.a(this.cropRect, other.cropRect) && this.startPlayTime == other.startPlayTime && this.endPlayTime == other.endPlayTime;
    }

    public int hashCode() {
        // Each long is folded to an int by XOR of its high and low halves, as Long.hashCode does;
        // for example (1L << 32) | 5 gives 1 ^ 5 = 4.
        return ((((((this.cropRect.hashCode() + ((this.ratio.hashCode() + androidx.fragment.app.j_2.a(this.frameId, this.cameraId.hashCode() * 31, 31)) * 31)) * 31) + ((int) (this.startPlayTime ^ (this.startPlayTime >>> 32)))) * 31) + ((int) (this.endPlayTime ^ (this.endPlayTime >>> 32)))));
    }

    public String toString() {
        return androidx.compose.animation.a_2.q(new StringBuilder("PrjRenderData(cameraId=").append(this.cameraId)
                .append(", frameId=").append(this.frameId).append(", ratio=").append(this.ratio)
                .append(", cropRect=").append(this.cropRect).append(", startPlayTime=").append(this.startPlayTime)
                .append(", endPlayTime="), this.endPlayTime, ')');
    }
}
