/*
 * Disposal result with an empty dispose, for effects needing no teardown.
 */
package app.player2

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposableEffect : DisposableEffectResult {
    override fun dispose() = Unit
}
