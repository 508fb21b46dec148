package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The PIN digit row: a dot above a short line for each digit.
 */
object PinCodeDimens {
    val digitSpacing: Dp = 24.dp
    val dotSize: Dp = 12.dp
    val dividerTopPadding: Dp = 8.dp
    val dividerWidth: Dp = 32.dp
    val dividerHeight: Dp = 2.dp
}
