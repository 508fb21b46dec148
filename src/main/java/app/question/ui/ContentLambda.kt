/*
 * Wraps a plain composable into an AnimatedVisibilityScope content lambda that ignores the scope.
 */
package app.question.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal fun animatedVisibilityContent(
    content: @Composable () -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    content()
}
