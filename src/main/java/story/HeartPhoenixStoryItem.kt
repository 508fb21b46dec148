package story

import androidx.annotation.StringRes

/** A heart drawn in its slot, described by [contentDescription] (the Move Loki introduction's first story). */
data class HeartPhoenixStoryItem(
    override val position: Int,
    override val begin: Long,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    @StringRes val contentDescription: Int,
) : PhoenixStoryItem(position, begin, end, fadeInEnabled, fadeOutEnabled)
