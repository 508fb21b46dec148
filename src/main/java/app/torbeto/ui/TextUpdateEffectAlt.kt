package app.torbeto.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Hides the given message and replaces its text after 2 seconds.
 */
suspend fun TextUpdateEffectAlt(
    visibleState: MutableState<Boolean>,
    textState: MutableState<String>,
    text: String,
) {
    // If cancelled within these two seconds, both visibility and text stay untouched.
    delay(2_000L)
    visibleState.value = false
    textState.value = text
}
