/*
 * Story item with fixed default timing and no fields of its own.
 */
package story

/**
 * Every parameter has a default (position 2, 4800 to 8300), so it can be built with no arguments.
 */
data class SoundOnPhoenixStoryItem(
    override val position: Int = 2,
    override val begin: Long = 4800,
    override val end: Long = 8300,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
) : PhoenixStoryItem(position, begin, end, fadeInEnabled, fadeOutEnabled)
