/*
 * Exposes one shared lambda that renders each AnimatedContent target string through
 * AnimatedTextContent.
 */
package app.ui.components4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

// Singleton для переиспользования
object TextContentHolder {
    val textContentLambda: @Composable AnimatedContentScope.(String) -> Unit = { text ->
        AnimatedTextContent(text)
    }
}
