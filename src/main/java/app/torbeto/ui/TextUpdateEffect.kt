package app.torbeto.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Hides the given message and replaces its text after 2 seconds.
 */
suspend fun TextUpdateEffect(
    visibleState: MutableState<Boolean>,
    textState: MutableState<String>,
    text: String,
) {
    delay(2_000L)
    // Visibility drops before the text changes, so the swap happens while hidden.
    visibleState.value = false
    textState.value = text
}
