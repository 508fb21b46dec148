package app.dashboard.callbacks

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Builds the vertical gradient drawn by [statusBackground] from its two animated colors.
 */
internal val ColorSpecLambda: (Color, Color) -> Brush = { startColor, endColor ->
    Brush.verticalGradient(
        colorStops = *arrayOf(
            0.0f to startColor,
            1f to endColor
        )
    )
}
