package app.callbacks2

/**
 * No-op DisposableEffectResult, for effects that need no cleanup.
 */
class EmptyDisposable : S0.T_2 {
    /**
     * Nothing is held, so disposal has nothing to release.
     */
    override fun dispose() {}
}
