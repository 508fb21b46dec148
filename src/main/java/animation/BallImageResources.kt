package animation

import androidx.compose.ui.graphics.Color
import t1.n_2

/**
 * Groups a ball vector with its shadow vector and ring color.
 */
data class BallImageResources(
    val vector: n_2,
    val shadowVector: n_2,
    val ringColor: Color
)
