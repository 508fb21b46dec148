/*
 * Holds the padding and spacing sizes for a screen, with a fixed default for each value.
 */
package app.ui.dimens6

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Dimensions(
    val paddingHorizontal: Dp = 40.dp,
    val paddingVertical: Dp = 80.dp,
    val spacingSmall: Dp = 16.dp,
    val spacingLarge: Dp = 24.dp,
)
