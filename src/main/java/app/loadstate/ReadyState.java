/*
 * Two-state readiness flag, NOT_READY or READY, with both constants marked non-null.
 */
package app.loadstate;

import androidx.annotation.NonNull;

public enum ReadyState {
    @NonNull NOT_READY,
    @NonNull READY,
}
