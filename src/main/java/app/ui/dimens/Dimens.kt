package app.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object Dimens {
    /**
     * A Float val rather than const, so each use reads the property.
     */
    val DEFAULT_SIZE = 344f

    // The PIN screens: digits above the keypad, and the label button at the bottom.
    val pinCodeTopSpacing: Dp = 48.dp
    val pinCodeBottomSpacing: Dp = 40.dp
    val keypadButtonWidth: Dp = 72.dp
    val keypadButtonHeight: Dp = 36.dp
    val labelButtonBottomSpacing: Dp = 24.dp

    // The call screen: its content's padding and spacing, and its tag's height.
    val contentPadding: Dp = 16.dp
    val itemSpacing: Dp = 16.dp
    val tagFontSize: Dp = 28.dp
}
