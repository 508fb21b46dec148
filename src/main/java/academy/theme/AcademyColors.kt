package academy.theme

import graphics.ColorValue

/**
 * First is the gradient start colour, second the end colour.
 */
data class AcademyColors(
    val academyStoryGradient: Pair<ColorValue, ColorValue>,
)
