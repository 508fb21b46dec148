/*
 * Holds the start and end colours of the academy story gradient.
 */
package academy.theme

import androidx.compose.ui.graphics.Color


data class AcademyColors(
    val academyStoryGradient: Pair<Color, Color>,
)
