/*
 * A plainer form of CardWithRoundedCorners, with no shadow, border, shimmer or disabled state; its
 * shape and colour come only from the theme.
 */
package app.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.compose.screen.ThemeLocals

/**
 * A card in the theme's card shape and background; it is clickable when [onClick] is given.
 */
@Composable
fun ClickableCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val shape = ThemeLocals.LocalShapes.current.card
    // A null onClick leaves the card with no click handling or ripple. When present, clickable
    // follows the clip, so the ripple keeps to the corners.
    val clickModifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    Box(
        modifier
            .clip(shape)
            .background(ThemeLocals.LocalColors.current.cardBackground, shape)
            .then(clickModifier)
    ) {
        content()
    }
}
