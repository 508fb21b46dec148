/*
 * Describes a header item holding a string resource text and a mediaId, forwarding position
 * (default 0), timing and fade values to PhoenixStoryItem.
 */
package story

import androidx.annotation.StringRes

data class LokiHeaderStoryItem(
    override val position: Int = 0,
    override val begin: Long,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    @StringRes val text: Int,
    val mediaId: String,
) : PhoenixStoryItem(
    position,
    begin,
    end,
    fadeInEnabled,
    fadeOutEnabled,
)
