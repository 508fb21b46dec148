/*
 * Wraps caller content in a themed card and draws it one of two ways. While isLoading is true, the
 * content sits in a plain Box with a shimmer effect in the card shape. Otherwise an elevated
 * Surface holds an inner Box that fills the shape with color and clips to it. That inner Box is
 * clickable only when onClick is given, so interactionSource, indication and enabled have effect
 * only on that path.
 */
package app.assessment.card

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import shimmer.shimmer
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes

@Composable
fun renderStarsSection(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.cardBackground,
    shape: Shape = LocalAppShapes.current.card,
    elevation: Dp = Dimens.cardElevation,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication = LocalIndication.current,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // The loading path ignores color, elevation, onClick and enabled: the content is still
    // composed, but nothing responds to clicks.
    if (isLoading) {
        // Loading state: plain box with a placeholder effect instead of the elevated surface
        Box(modifier.shimmer(true, shape)) {
            content()
        }
    } else {
        Surface(
            modifier = modifier,
            shape = shape,
            elevation = elevation
        ) {
            // Background is painted with the shape first; the clip then keeps the content and any
            // click ripple inside the same outline.
            var boxModifier = Modifier.background(color, shape).clip(shape)
            // With a null onClick the Box gets no clickable modifier at all, so enabled=false and
            // a null onClick both leave it unresponsive.
            if (onClick != null) {
                // Keyed on onClick, this keeps the same wrapper instance across recompositions
                // until a different onClick arrives.
                val click = remember(onClick) { { onClick() } }
                boxModifier = boxModifier.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = enabled,
                    onClick = click
                )
            }
            Box(boxModifier) {
                content()
            }
        }
    }
}
