package app.torbeto.ui

import kotlinx.coroutines.delay

/**
 * Generic delayed action helper for reveal timelines.
 */
suspend fun CallbackAfterDelay(
    action: Function0<Unit>,
) {
    // If the coroutine is cancelled during this wait, action never runs.
    delay(2_000L)
    action()
}
