package app.ui.member

import androidx.compose.runtime.MutableState

/**
 * Sets the StepProgress visibility to true.
 */
private fun stepProgressVisibility(visibleState: MutableState<Boolean>) {
    // This only ever sets true and never hides the progress again.
    visibleState.value = true
}
