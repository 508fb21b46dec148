/*
 * Marks a listening span in a story, carrying only the position (default 0), timing and fade
 * values it forwards to PhoenixStoryItem.
 */
package story

data class ListeningPhoenixStoryItem(
    override val position: Int = 0,
    override val begin: Long,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
) : PhoenixStoryItem(
    position,
    begin,
    end,
    fadeInEnabled,
    fadeOutEnabled,
)
