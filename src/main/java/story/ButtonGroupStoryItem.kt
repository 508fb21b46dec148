/*
 * Holds a story's button group: optional texts and click handlers for a primary and a text button,
 * with timing and fade values handed to PhoenixStoryItem.
 */
package story

import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens

/**
 * primaryButtonText and onPrimaryButtonClick have no default and must be passed, even as null;
 * position defaults to 100.
 */
data class ButtonGroupStoryItem(
    override val position: Int = 100,
    override val begin: Long,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    val primaryButtonText: Int?,
    val textButtonText: Int? = null,
    val padding: Dp = Dimens.spacingNone,
    val onPrimaryButtonClick: (() -> Unit)?,
    val onTextButtonClick: (() -> Unit)? = null,
) : PhoenixStoryItem(
    position,
    begin,
    end,
    fadeInEnabled,
    fadeOutEnabled,
)
