package app.wizard

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Colors, optional background gradient and elevation of the new program wizard top bar.
 */
data class QuaviTixTopBarStyle(
    val backgroundColor: Color,
    val backgroundGradient: Brush?,
    val contentColor: Color,
    val titleColor: Color,
    val elevation: Dp,
)
