/*
 * Flashes a star once each time active turns true: start sets flashState for
 * SegmentComponents.animationDurationMs, then stores active in previousState so later calls with
 * the same value skip the flash.
 */
package app.workout3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CardioStarEffect(
    private val active: Boolean,
    private val flashState: MutableState<Boolean>,
    private val previousState: MutableState<Boolean>
) {
    suspend fun start(scope: CoroutineScope) {
        // Flash only when becoming active
        if (active != previousState.value && active) {
            flashState.value = true
            delay(SegmentComponents.animationDurationMs)
            flashState.value = false
        }
        previousState.value = active
    }
}
