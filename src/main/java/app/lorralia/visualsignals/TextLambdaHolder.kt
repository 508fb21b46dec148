/*
 * Keeps one AnimatedContent content lambda that renders each target string through
 * AnimatedTextContent.
 */
package app.lorralia.visualsignals

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

internal object TextLambdaHolder {
    val TextLambda: @Composable AnimatedContentScope.(String) -> Unit =
        { text -> AnimatedTextContent(text) }
}
