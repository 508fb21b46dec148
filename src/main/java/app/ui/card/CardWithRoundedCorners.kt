/*
 * Builds the card from one chain of modifiers on a Box: shadow, clip, fill, optional border,
 * optional click handling and shimmer, all in the same shape. The shadow is applied before the
 * clip so it is drawn outside the shape. clickable comes after the clip, so its ripple stays
 * within the corners. With onClick null, enabled and interactionSource have no effect.
 */
package app.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals
import shimmer.shimmer

/**
 * A card in [shape] filled with [color], raised by [elevation], with an optional [border]. It is
 * clickable when [onClick] is given, and shimmers over its content while [showShimmer] is true.
 */
@Composable
fun CardWithRoundedCorners(
    modifier: Modifier = Modifier,
    color: Color = ThemeLocals.LocalColors.current.cardBackground,
    shape: Shape = ThemeLocals.LocalShapes.current.card,
    elevation: Dp = 0.dp,
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource? = null,
    showShimmer: Boolean = false,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    // A null interactionSource is passed on to clickable as is, together with the current
    // LocalIndication.
    val clickModifier = if (onClick != null) {
        Modifier.clickable(interactionSource, LocalIndication.current, enabled, onClick = onClick)
    } else {
        Modifier
    }
    // shimmer comes last in the chain, so it covers the fill, the border and the ripple, all in
    // the card's shape.
    Box(
        modifier
            .shadow(elevation, shape)
            .clip(shape)
            .background(color, shape)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .then(clickModifier)
            .shimmer(showShimmer, shape)
    ) {
        content()
    }
}
