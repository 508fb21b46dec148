/*
 * Holds the data for a story card that shows a session thumbnail and duration.
 */
package story

import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

/**
 * By default the card takes position 2 and begins at 500, so callers supply only end,
 * durationInSeconds and thumbnailUri.
 */
data class SessionCardStoryItem(
    override val position: Int = 2,
    override val begin: Long = 500,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    val paddingTop: Dp = Dimens.sizeFortyEight,
    @StringRes val title: Int = R.string.merge_journey_ember_coming_up,
    val durationInSeconds: Int,
    val thumbnailUri: String,
) : PhoenixStoryItem(position, begin, end, fadeInEnabled, fadeOutEnabled)
