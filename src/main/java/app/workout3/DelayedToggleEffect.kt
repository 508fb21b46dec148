/*
 * Waits three seconds only when enabled, then reports false through onToggled.
 */
package app.workout3

import kotlinx.coroutines.delay

suspend fun delayedToggleEffect(enabled: Boolean, onToggled: (Boolean) -> Unit) {
    if (enabled) {
        delay(3_000L)
        onToggled(!enabled)
    }
}
