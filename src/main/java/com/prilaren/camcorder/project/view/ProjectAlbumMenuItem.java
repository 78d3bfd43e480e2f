/*
 * Value with final fields describing one album entry of the project list menu: its id, an optional
 * camera, a count and a thumbnail path. Equality and hashing cover all four fields.
 */
package com.prilaren.camcorder.project.view;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.camera.AnalogCamera;

public final class ProjectAlbumMenuItem {

    public final String albumId;
    public final AnalogCamera camera;
    public final int num;
    public final String thumbPath;

    public ProjectAlbumMenuItem(String id, AnalogCamera camera, int num, String thumbPath) {

        // The id is passed to h_2.g with its name before it is stored. The camera may be null, and
        // hashCode maps a null camera to 0.
        h_2.g(id, "id");
        this.albumId = id;
        this.camera = camera;
        this.num = num;
        this.thumbPath = thumbPath;
    }

    @Override
    public final String toString() {

        return androidx.compose.animation.a_2.r(((new StringBuilder("ProjectAlbumMenuItem(id=")).append(this.albumId)
                .append(", camera=")).append(this.camera).append(", num=").append(this.num).append(", thumbPath=")
                , this.thumbPath, ')');
    }

    @Override
    public final boolean equals(Object o) {

        // Identity returns true at once and any object that is not a ProjectAlbumMenuItem returns
        // false. Otherwise albumId, camera and thumbPath are checked with h_2.a and num with !=,
        // and the first failing check returns false.
        if (this != o) {
            if (!(o instanceof ProjectAlbumMenuItem)) {
                return false;
            } else {
                ProjectAlbumMenuItem other = (ProjectAlbumMenuItem) o;
                String albumId = this.albumId;
                String otherAlbumId = other.albumId;
                if (!h_2.a(albumId, otherAlbumId)) {
                    return false;
                } else {
                    if (!h_2.a(this.camera, other.camera)) {
                        return false;
                    } else if (this.num != other.num) {
                        return false;
                    } else {
                        if (!h_2.a(this.thumbPath, other.thumbPath)) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {

        // Each field hash is folded in with a factor of 31, giving ((albumId*31 + camera)*31 +
        // num)*31 + thumbPath. For example, with a null camera the inner sum is just
        // albumId.hashCode()*31.
        int result = this.albumId.hashCode() * 31;
        AnalogCamera camera = this.camera;
        int cameraHash;
        if (camera == null) {
            cameraHash = 0;
        } else {
            cameraHash = camera.hashCode();
        }

        return ((result + cameraHash) * 31 + this.num) * 31 + this.thumbPath.hashCode();
    }
}
