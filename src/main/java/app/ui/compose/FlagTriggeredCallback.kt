/*
 * Runs the stored callback only if the shared Boolean state reads true when onFlagChanged is
 * called. False does nothing.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState

class FlagTriggeredCallback(
    private val flag: MutableState<Boolean>,
    private val callback: () -> Unit
) {
    suspend fun onFlagChanged() {
        if (flag.value) {
            callback()
        }
    }
}
