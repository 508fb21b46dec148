/*
 * Returns an animated-visibility body that stacks a spacer of the padding height above an error
 * message of the given width and height; a null text becomes an empty string.
 */
package app.ui.components4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.design.components.VerticalSpacer
import app.textfield.ErrorMessage

fun AnimatedVisibilityContent(
    padding: Dp,
    width: Dp,
    height: Dp,
    text: String?
): @Composable AnimatedVisibilityScope.() -> Unit = {
    VerticalSpacer(Modifier.height(padding))
    ErrorMessage(text ?: "", width, height)
}
