package app.callbacks2

import androidx.compose.runtime.DisposableEffectResult


/**
 * No-op DisposableEffectResult, for effects that need no cleanup.
 */
class EmptyDisposable : DisposableEffectResult {
    /**
     * Nothing is held, so disposal has nothing to release.
     */
    override fun dispose() {}
}
