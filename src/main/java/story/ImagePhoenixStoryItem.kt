/*
 * Describes a remote image in a story, located by imageUrl, with padding and alignment, forwarding
 * timing and fade values to PhoenixStoryItem.
 */
package story

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

/**
 * begin defaults to 0L, so only end is required for timing; horizontalPadding copies paddingBottom
 * unless set, e.g. paddingBottom = 8.dp gives both 8.dp.
 */
data class ImagePhoenixStoryItem(
    override val position: Int,
    override val begin: Long = 0L,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    val imageUrl: String,
    val paddingTop: Dp = Dimens.spacingTinyAlias,
    val paddingBottom: Dp = Dimens.sizeSixteen,
    val horizontalPadding: Dp = paddingBottom,
    val alignment: Alignment = Alignment.Center,
) : PhoenixStoryItem(
    position,
    begin,
    end,
    fadeInEnabled,
    fadeOutEnabled,
)
