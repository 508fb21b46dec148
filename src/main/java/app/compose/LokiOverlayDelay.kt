/*
 * Runs after the orb is shown: it reveals the message and holds for 500 ms when there is one, then
 * dismisses or defers the dismissal.
 */
package app.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Dismisses right away while resumed; otherwise marks the dismissal as pending.
internal suspend fun LokiOverlayDelay(
    hasTextMessage: Boolean,
    visible: MutableState<Boolean>,
    onDismiss: (() -> Unit)?,
    isResumed: Boolean,
    pendingDismiss: MutableState<Boolean>,
) {
    if (hasTextMessage) {
        visible.value = true
        delay(500L)
    }

    val action = onDismiss
    if (action != null) {
        if (isResumed) {
            action()
        } else {
            pendingDismiss.value = true
        }
    }
}
