package app.gradient

import androidx.compose.ui.graphics.Color

/**
 * Offset-to-color stops plus a vertical center. As a data class, instances compare by value.
 */
internal data class GradientSpec(
    val stops: List<Pair<Float, Color>>,
    val centerY: Float,
)
