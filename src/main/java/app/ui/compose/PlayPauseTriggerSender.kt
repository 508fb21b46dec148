/*
 * Fires the Rive trigger firePlayPauseBtn when the play state differs from wasPlaying. A change
 * from true to false always fires. A change from false to true fires only when ignoreFirstChange
 * is false. No change fires nothing.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.rive.ViewModelInstance

class PlayPauseTriggerSender(
    private val wasPlaying: Boolean,
    private val playing: MutableState<Boolean>,
    private val viewModelInstance: ViewModelInstance,
    private val ignoreFirstChange: Boolean
) {
    suspend fun sendPlayPauseTrigger() {
        if (wasPlaying && !playing.value) {
            viewModelInstance.fireTrigger("firePlayPauseBtn")
        } else if (!wasPlaying && playing.value && !ignoreFirstChange) {
            viewModelInstance.fireTrigger("firePlayPauseBtn")
        }
    }
}
