/*
 * Describes a video element of a story, loaded from videoUrl, with padding and alignment;
 * position, timing and fade values are passed up to PhoenixStoryItem.
 */
package story

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

/**
 * horizontalPadding defaults to the given paddingBottom, so setting only paddingBottom changes
 * both.
 */
data class AsyncVideoPhoenixStoryItem(
    override val position: Int = 1,
    override val begin: Long,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    val alphaAnimationEnabled: Boolean = true,
    val id: String,
    val videoUrl: String,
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
