/*
 * Holds one composable lambda instance, created once, that TimerRoute passes as its Scaffold top
 * bar.
 */
package app.timer.ui

import androidx.compose.runtime.internal.composableLambdaInstance
import chat.ui2.ThreeWayComposable

internal object TimerScreenSingletons {
    internal val cachedLambda = composableLambdaInstance(-2076813688, false, ThreeWayComposable(1))
}
