package app.geometry.shape

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect

/**
 * This rect with its four corners rounded, clockwise from the top left; each radius is a packed
 * (x, y) pair, and 0 leaves the corner square.
 */
fun Rect.toCornerShape(topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long): RoundRect =
    RoundRect(this, cornerRadius(topLeft), cornerRadius(topRight), cornerRadius(bottomRight), cornerRadius(bottomLeft))

private fun cornerRadius(packed: Long): CornerRadius =
    CornerRadius(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
