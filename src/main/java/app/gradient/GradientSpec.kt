package app.gradient

import androidx.compose.ui.graphics.Color

/**
 * Offset-to-color stops plus the vertical center of the gradient (gradientAngle, a fraction of the
 * height). As a data class, instances compare by value.
 */
data class GradientSpec(
    val colorStops: List<Pair<Float, Color>>,
    val gradientAngle: Float,
)
