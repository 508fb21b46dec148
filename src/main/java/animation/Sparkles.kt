/*
 * Holds three sized sparkle vectors plus one final distance as a value.
 */
package animation

import androidx.compose.ui.graphics.vector.ImageVector

data class Sparkles(
    val bigVector: ImageVector,
    val mediumVector: ImageVector,
    val smallVector: ImageVector,
    val finalDistance: Float
)
