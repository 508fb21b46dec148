package app.player2

import S0.T_2

/**
 * dispose has no effect, so calling it repeatedly is harmless.
 */
class EmptyDisposable : T_2 {
    override fun dispose() {}
}
