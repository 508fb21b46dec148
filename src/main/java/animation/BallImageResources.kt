/*
 * Bundles a ball's image vector, shadow vector and ring color into one value.
 */
package animation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class BallImageResources(
    val vector: ImageVector,
    val shadowVector: ImageVector,
    val ringColor: Color
)
