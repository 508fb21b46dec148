/*
 * Sets the loading flag after a 250 ms delay unless the orb speech state is Static; cancelling the
 * coroutine during the delay leaves the flag unchanged.
 */
package app.mind.session2

import androidx.compose.runtime.MutableState
import app.loki.LokiOrbState
import app.compose.LokiOverlayUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.loadingDelayCoroutine(
    stateHolder: LokiOverlayUiState,
    loadingFlag: MutableState<Boolean>
) {
    if (stateHolder.orbSpeechState !is LokiOrbState.Static) {
        delay(250)
        loadingFlag.value = true
    }
}
