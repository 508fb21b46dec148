/*
 * Holds top padding and an optional image URL for a timer element in a story.
 */
package story

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The constructor is protected, and both fade flags always go to PhoenixStoryItem as false.
 */
data class StreaksTimerStoryItem protected constructor(
    override val position: Int = 0,
    override val begin: Long = 0,
    override val end: Long = 0,
    val paddingTop: Dp = 0.dp,
    val imageUrl: String? = null,
) : PhoenixStoryItem(position, begin, end, false, false)
