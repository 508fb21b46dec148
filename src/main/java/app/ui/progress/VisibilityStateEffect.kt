/*
 * Sets visibleState to true when visible is true; never resets it to false.
 */
package app.ui.progress

import androidx.compose.runtime.MutableState

suspend fun VisibilityStateEffect(visible: Boolean,
    visibleState: MutableState<Boolean>) {
        if (visible) {
            visibleState.value = true
        }
}
