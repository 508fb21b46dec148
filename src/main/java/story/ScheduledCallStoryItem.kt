/*
 * Holds the data for a story element about a scheduled call, passing its slot and timing to
 * PhoenixStoryItem.
 */
package story

import androidx.annotation.StringRes
import androidx.compose.ui.Alignment
import com.talratix.guarda.R

/**
 * Only end, photoUrl, titleArgs, description and callSchedule lack defaults, so callers must pass
 * even the nullable ones.
 */
data class ScheduledCallStoryItem(
    override val position: Int = 2,
    override val begin: Long = 0,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    val alignment: Alignment = Alignment.Center,
    val photoUrl: String?,
    @StringRes val title: Int = R.string.merge_journey_today_is_day,
    val titleArgs: List<String>?,
    @StringRes val description: Int,
    val callSchedule: String,
) : PhoenixStoryItem(position, begin, end, fadeInEnabled, fadeOutEnabled)
