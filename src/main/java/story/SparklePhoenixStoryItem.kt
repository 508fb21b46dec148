/*
 * Holds the slot, timing and layout for one sparkle element in a story.
 */
package story

import androidx.compose.ui.unit.Dp

/**
 * Only offsetXRatio and the fade flags have defaults; sparkleSize and paddingTop must be given.
 */
data class SparklePhoenixStoryItem(
    override val position: Int,
    override val begin: Long,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    val sparkleSize: SparkleSize,
    val paddingTop: Dp,
    val offsetXRatio: Float = 0f,
) : PhoenixStoryItem(position, begin, end, fadeInEnabled, fadeOutEnabled)
