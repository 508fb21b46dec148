/*
 * Hands the ComposeLambda receiver to f as a suspend call, so coroutine code can call it.
 */
package app.program

import app.compose.ComposeLambda
import rL.f

internal suspend fun ComposeLambda.navigateToNextScreenSuspend() {
    f(this)
}
