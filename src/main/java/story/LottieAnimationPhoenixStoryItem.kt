/*
 * Describes an animation played from a raw resource in a story, with iteration count, padding,
 * alignment and an alpha animation switch, forwarding timing and fade values to PhoenixStoryItem.
 */
package story

import androidx.annotation.RawRes
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

/**
 * iterations defaults to Int.MAX_VALUE unless a caller caps it; position has no default and must
 * be given.
 */
data class LottieAnimationPhoenixStoryItem(
    override val position: Int,
    override val begin: Long,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    val alphaAnimationEnabled: Boolean = true,
    @RawRes val animationRes: Int,
    val iterations: Int = Int.MAX_VALUE,
    val paddingTop: Dp = Dimens.spacingNone,
    val horizontalPadding: Dp = Dimens.sizeSixteen,
    val alignment: Alignment = Alignment.Center,
) : PhoenixStoryItem(
    position,
    begin,
    end,
    fadeInEnabled,
    fadeOutEnabled,
)
