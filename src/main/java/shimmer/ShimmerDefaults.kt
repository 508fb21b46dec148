/*
 * Default shimmer color and a three-stop gradient whose middle stop matches it.
 */
package shimmer

import androidx.compose.ui.graphics.Color

val shimmerColor by lazy {
    Color(448644046)
}

val shimmerGradient: List<Color> = listOf(
    Color(1304282062),
    Color(448644046),
    Color(1304282062),
)
