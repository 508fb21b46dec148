/*
 * Runs onTrue or onFalse when the shared flag differs from expected, choosing by the flag's
 * current value. A matching flag runs neither. For example, expected false with flag true calls
 * onTrue.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState

class ToggleChangeCallback(
    private val flag: MutableState<Boolean>,
    private val expected: Boolean,
    private val onTrue: () -> Unit,
    private val onFalse: () -> Unit
) {
    suspend fun onToggleChanged() {
        if (flag.value != expected) {
            if (flag.value) onTrue() else onFalse()
        }
    }
}
