package app.ui.compose

import androidx.compose.runtime.MutableState
import app.rive.ViewModelInstance

/**
 * Keeps the Rive play/pause trigger in step with the [playing] and [paused] flags.
 * When playback is running and not paused, the trigger is fired unless [pausedState]
 * is set, and [onFinished] is called. When playback is not running but paused, the
 * trigger is fired unless [pausedState] is set.
 */
internal suspend fun syncPlayPauseEffect(
    playing: Boolean,
    paused: Boolean,
    pausedState: MutableState<Boolean>,
    viewModelInstance: ViewModelInstance,
    onFinished: () -> Unit
) {
    // Playing and not paused: the trigger fires only when pausedState is false, but onFinished
    // runs either way.
    if (playing && !paused) {
        if (!pausedState.value) {
            viewModelInstance.fireTrigger(TRIGGER_PLAY_PAUSE)
        }
        onFinished()
        return
    }
    val pausedVal = paused
    // Falls through only when not playing and paused; every other combination leaves the trigger
    // alone.
    if (playing || !pausedVal) return
    if (pausedState.value) {
        return
    }
    viewModelInstance.fireTrigger(TRIGGER_PLAY_PAUSE)
}
