/*
 * Value type for one entry of the project list menu. It is built from a Project or from just an
 * enable flag with -1 ids, and copy produces a variant under a bit mask. Every field except
 * selected is final, and all seven fields, selected included, take part in equals and hashCode.
 */
package com.prilaren.camcorder.project.view;

import com.google.common.primitives.h_2;
import com.prilaren.camcorder.model.Project;

public final class ProjectListMenuItem {

    public final long id;
    public final long projectId;
    public final boolean enable;
    public final String thumbPath;
    public final long duration;
    public final int type;
    public boolean selected;

    // A set bit in mask takes that field from item; a clear bit takes the argument or a zero default.
    public static ProjectListMenuItem copy(ProjectListMenuItem item, boolean enable, boolean selected, int mask) {

        // Example: mask 0x3B (bits 1, 2, 8, 0x10 and 0x20) keeps id, projectId, thumbPath,
        // duration and type from item and takes enable and selected from the arguments. Mask 0
        // gives zero ids, duration and type, a null thumbPath and the two argument flags.
        long id = (mask & 1) != 0 ? item.id : 0;
        long prjId = (mask & 2) != 0 ? item.projectId : 0;

        long duration = 0;
        int type = 0;
        boolean enable1 = (mask & 4) != 0 ? item.enable : enable;

        String thumbPath = null;
        if ((mask & 8) != 0L) {
            thumbPath = item.thumbPath;
        }

        if ((mask & 0x10) != 0L) {
            duration = item.duration;
        }

        if ((mask & 0x20) != 0L) {
            type = item.type;
        }

        boolean selected1 = (mask & 0x40) != 0 ? item.selected : selected;

        return new ProjectListMenuItem(id, prjId, enable1, thumbPath, duration, type, selected1);
    }

    @Override
    public String toString() {
        return android.support.v4.media.e_2.s(new StringBuilder("ProjectListMenuItem(id=").append(this.id)
                .append(", prjId=").append(this.projectId).append(", enable=").append(this.enable)
                .append(", thumbPath=").append(this.thumbPath).append(", duration=").append(this.duration)
                .append(", type=").append(this.type).append(", selected="), this.selected, ')');
    }

    public ProjectListMenuItem(long id, long projectId, boolean enable, String thumbPath, long duration, int type) {
        // Items built through this constructor start unselected.
        this(id, projectId, enable, thumbPath, duration, type, false);
    }

    public ProjectListMenuItem(Project project) {

        // Both id and projectId come from project.getId(), and enable is true. A null project
        // throws inside getId() before h_2.g is reached.
        this(project.getId(), project.getId(), true, project.getThumbPath(), project.getDuration(), project.getType());
        h_2.g(project, "project");
    }

    public ProjectListMenuItem(long id, long prjId, boolean enable, String thumbPath, long duration, int type, boolean selected) {

        this.id = id;
        this.projectId = prjId;
        this.enable = enable;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.type = type;
        this.selected = selected;
    }

    public ProjectListMenuItem(boolean enable) {
        // The ids and type are -1, thumbPath is null and duration is 0; the caller chooses only
        // the enable flag.
        this(-1L, -1L, enable, null, 0L, -1);
    }

    @Override
    public final boolean equals(Object o) {

        // Fields are compared in declaration order, with thumbPath checked through h_2.a and the
        // rest with !=. The first difference returns false.
        if (this != o) {
            if (!(o instanceof ProjectListMenuItem)) {
                return false;
            }
            ProjectListMenuItem other = (ProjectListMenuItem) o;
            if (this.id != other.id) {
                return false;
            }
            if (this.projectId != other.projectId) {
                return false;
            }
            if (this.enable != other.enable) {
                return false;
            }
            if (!h_2.a(this.thumbPath, other.thumbPath)) {
                return false;
            }
            if (this.duration != other.duration) {
                return false;
            }
            if (this.type != other.type) {
                return false;
            }
            if (this.selected != other.selected) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Longs are folded as (int)(v ^ v >>> 32), booleans map to 1231 or 1237, and each step is
        // multiplied by 31. For example, id 5, projectId 5 and enable true start at (5*31 + 5)*31
        // + 1231 = 6191. Because selected is mutable and hashed, flipping it changes the hash of
        // an item already stored in a hash-based collection.
        int result = ((int) (this.id ^ this.id >>> 32) * 31
                + (int) (this.projectId ^ this.projectId >>> 32)) * 31 + (this.enable ? 1231 : 1237);
        result = (result * 31 + (this.thumbPath == null ? 0 : this.thumbPath.hashCode())) * 31;
        return ((result + (int) (this.duration ^ this.duration >>> 32)) * 31 + this.type) * 31
                + (this.selected ? 1231 : 1237);
    }
}
