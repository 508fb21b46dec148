/*
 * Fixed spacing sizes in dp, from 5 to 32.
 */
package app.ui.spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing values.
 */
internal object SpacingValues {
    val Large: Dp = 32.dp
    val Small: Dp = 12.dp
    val Medium: Dp = 20.dp
    val ExtraSmall: Dp = 5.dp
}
