/*
 * Disposal result whose dispose does nothing, for effects without cleanup.
 */
package app.player2

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
