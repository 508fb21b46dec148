/*
 * Shares one AnimatedContent content lambda that renders an Int target state through ContentLambda
 * kind 0.
 */
package app.compose.widgets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

object ComposableSingletons {
    val lambda1: @Composable AnimatedContentScope.(Int) -> Unit = { targetState ->
        ContentLambda(0)(this, targetState)
    }
}
