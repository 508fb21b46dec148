/*
 * Holds one shared composable lambda that wraps ScaffoldLambda(0), created on first access to the
 * object and reused afterwards.
 */
package app.player2

import androidx.compose.runtime.internal.ComposableLambda


internal object ControlsLambdas {
    val timeBarContent: ComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(-1509005606, false, ScaffoldLambda(0))
}
