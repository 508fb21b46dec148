package story

import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

/**
 * Position and begin both default to 0. Slide-out is off unless enabled; image height defaults to
 * Dimens.buttonHeight.
 */
data class OrbPhoenixStoryItem(
    override val position: Int = 0,
    override val begin: Long = 0L,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    val imageHeight: Dp = Dimens.buttonHeight,
    val paddingTop: Dp = Dimens.spacingNone,
    val slideOutEnabled: Boolean = false,
) : PhoenixStoryItem(
    position,
    begin,
    end,
    fadeInEnabled,
    fadeOutEnabled,
)
