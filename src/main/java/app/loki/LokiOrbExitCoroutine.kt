/*
 * Runs onEnter each time the orb's enter transition settles at Visible, then re-arms when the
 * transition is back at PreEnter.
 */
package app.loki

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState

suspend fun LokiOrbExitCoroutine(
    isVisible: MutableState<Boolean>, transition: Transition<EnterExitState>, state: LokiOrbState, onEnter: suspend () -> Unit
) {
    // isVisible keeps the callback to one run per appearance, and a Loading state skips it.
    if (!isVisible.value && transition.currentState == EnterExitState.Visible && state !is LokiOrbState.Loading) {
        onEnter.invoke()
        isVisible.value = true
    } else if (transition.currentState == EnterExitState.PreEnter) {
        isVisible.value = false
    }
}
