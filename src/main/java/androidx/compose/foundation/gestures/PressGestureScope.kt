/*
 * Declares suspending waits for a press gesture's pointer release.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

interface PressGestureScope : Density {
    suspend fun tryAwaitRelease(): Boolean

    suspend fun awaitRelease()
}
