/*
 * Clears pendingDismiss once the interaction has finished, so the resume handler has no stale
 * dismissal left to run.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
internal fun LokiOverlayEffect(
    uiState: LokiOverlayUiState,
    pendingDismiss: MutableState<Boolean>,
) {
    // Keyed on both values, so the check runs again whenever either one changes.
    LaunchedEffect(pendingDismiss.value, uiState.isLokiInteractionFinished) {
        if (uiState.isLokiInteractionFinished && pendingDismiss.value) {
            pendingDismiss.value = false
        }
    }
}
