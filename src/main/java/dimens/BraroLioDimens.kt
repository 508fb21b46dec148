package dimens

import androidx.compose.ui.unit.dp

/**
 * Sizes of the mood slider (brarolio): its shadow's offset and blur, the curve's inset and depth,
 * the path's stroke (also the rings' radius), the points' radius and the rings' stroke.
 */
object BraroLioDimens {
    val containerPaddingHorizontal = 2.dp
    val containerPaddingVertical = 6.dp
    val horizontalInset = 24.dp
    val curveDepth = 32.dp
    val strokeWidth = 12.dp
    val pointRadius = 4.dp
    val ringStrokeWidth = 3.dp
    val progressPathStrokeWidth = 12.dp
}
