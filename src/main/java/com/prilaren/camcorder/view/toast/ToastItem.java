/*
 * Immutable value that holds a toast's text, optional start and end drawable ids and display
 * duration. It has value-based equality and hashing and a readable string form.
 */
package com.prilaren.camcorder.view.toast;

import java.util.Objects;

public final class ToastItem {
    public final String content;
    public final int drawableStartId;
    public final int drawableEndId;
    public final int duration;

    public ToastItem(String content, int drawableStartId, int drawableEndId, int duration) {
        this.content = content;
        this.drawableStartId = drawableStartId;
        this.drawableEndId = drawableEndId;
        this.duration = duration;
    }

    public final String toString() {
        return "ToastItem(content=" + this.content + ", drawableStartId=" + this.drawableStartId + ", drawableEndId=" + this.drawableEndId + ", duration=" + this.duration + ")";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToastItem)) return false;
        ToastItem t = (ToastItem) other;
        // Content is compared null-safely, so two items with null text can still be equal.
        if (!Objects.equals(this.content, t.content)) return false;
        if (this.drawableStartId != t.drawableStartId) return false;
        if (this.drawableEndId != t.drawableEndId) return false;
        return this.duration == t.duration;
    }

    public final int hashCode() {
        // The hash folds in content (0 when null) and then the three ints, each step multiplying
        // by 31. For example, null content, ids 1 and 2 and duration 3 give ((0*31+1)*31+2)*31+3 =
        // 1026. It uses the same fields as equals, so equal items hash alike.
        int result = this.content == null ? 0 : this.content.hashCode();
        result = result * 31 + this.drawableStartId;
        result = result * 31 + this.drawableEndId;
        return result * 31 + this.duration;
    }
}
