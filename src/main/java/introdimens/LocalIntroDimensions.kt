package introdimens

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The weekly report intro's spacing and image size, which the report's responsive styles set for the screen. */
data class IntroDimensions(
    val topSpacing: Dp = 32.dp,
    val imageWidthFraction: Float = 0.6f,
    val imageVerticalPadding: Dp = 24.dp,
    val imageHorizontalPadding: Dp = 0.dp,
)

val LocalIntroDimensions = staticCompositionLocalOf { IntroDimensions() }
