/*
 * Holds a shared default color and a three-stop array at positions 0, 0.5 and 1.
 */
package app.gradient

import androidx.compose.ui.graphics.Color

val defaultColor: Color = Color(0xFFFFB4B5)

val gradientStops: Array<Pair<Float, Color>> = arrayOf(
    0.0f to Color(0xFFFFE995),
    0.5f to Color(0xFFFFC779),
    1.0f to Color(0xFFFF6F40)
)
