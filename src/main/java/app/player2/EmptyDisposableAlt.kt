/*
 * Supplies a second DisposableEffect result whose dispose is empty, for effects with nothing to
 * release.
 */
package app.player2

import androidx.compose.runtime.DisposableEffectResult


class EmptyDisposableAlt : DisposableEffectResult {
    override fun dispose() {}
}
