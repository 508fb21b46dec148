package app.compose.lambda

import S0.T_2

/**
 * Dispose does nothing, so there is no resource to release.
 */
class EmptyDisposableOne : T_2 {
    override fun dispose() {}
}
