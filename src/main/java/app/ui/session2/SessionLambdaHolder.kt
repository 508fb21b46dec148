/*
 * Keeps one untracked composable lambda instance, created once with a fixed key and wrapping
 * SwitchLambda(2).
 */
package app.ui.session2

import academy.intro.SwitchLambda
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SessionLambdaHolder {
    val contentLambda: ComposableLambda = composableLambdaInstance(
        -31475308,
        false,
        SwitchLambda(2)
    )
}
