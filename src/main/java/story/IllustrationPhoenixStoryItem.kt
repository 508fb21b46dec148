/*
 * Describes a drawable illustration in a story, with optional top padding and clip shape,
 * forwarding position, timing and fade values to PhoenixStoryItem.
 */
package story

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

/**
 * Unlike several sibling items, position has no default and must be given.
 */
data class IllustrationPhoenixStoryItem(
    override val position: Int,
    override val begin: Long,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    @DrawableRes val illustrationRes: Int,
    val paddingTop: Dp = Dimens.spacingNone,
    val shape: Shape? = null,
) : PhoenixStoryItem(
    position,
    begin,
    end,
    fadeInEnabled,
    fadeOutEnabled,
)
