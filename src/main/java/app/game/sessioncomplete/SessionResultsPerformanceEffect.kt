package app.game.sessioncomplete

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/*
 * When [shouldDelay] is set, waits 2.3s and then marks [visibleState] as visible.
 */
suspend fun SessionResultsPerformanceEffect(
    shouldDelay: Boolean,
    visibleState: MutableState<Boolean>
) {
    if (shouldDelay) {
        // If the calling coroutine is cancelled during this wait, the update is skipped and the
        // state stays unchanged.
        delay(2300)
        visibleState.value = true
    }
}
