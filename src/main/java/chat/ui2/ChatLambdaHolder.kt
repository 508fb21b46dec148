/*
 * Keeps a single composable lambda wrapping a ThreeWayComposable, created once and shared through
 * a static field.
 */
package chat.ui2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance


object ChatLambdaHolder {
    @JvmField
    val chatLambda: ComposableLambda = composableLambdaInstance(130603902, false, ThreeWayComposable(0))
}
