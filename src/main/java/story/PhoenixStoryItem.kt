package story

/**
 * One item of a [PhoenixStory]: the slot it is drawn in ([position]) and the time it shows, from [begin] to [end]
 * in milliseconds from the story start.
 */
abstract class PhoenixStoryItem(
    open val position: Int,
    open val begin: Long,
    open val end: Long,
    open val fadeInEnabled: Boolean,
    open val fadeOutEnabled: Boolean,
)
