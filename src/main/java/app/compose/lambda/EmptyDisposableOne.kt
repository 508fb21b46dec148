/*
 * A DisposableEffectResult whose dispose does nothing, for effects needing no cleanup.
 */
package app.compose.lambda

import androidx.compose.runtime.DisposableEffectResult


class EmptyDisposableOne : DisposableEffectResult {
    override fun dispose() {}
}
