package app.torbeto.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Sequenced reveal timeline: shows the first message after 2 seconds, then the second one 300ms later.
 */
suspend fun SequencedRevealEffect(
    didMessages: MutableState<Boolean>,
    didPhone: MutableState<Boolean>,
) {
    // Message 1 at 2 seconds
    delay(2_000L)
    // component2 is the state's setter, so this is the same as assigning value.
    didMessages.component2()(true)

    // Message 2 at 2 seconds + 300ms gap
    delay(300L)
    didPhone.component2()(true)
}
