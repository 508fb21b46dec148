package app.geometry

import androidx.compose.ui.geometry.Rect

/**
 * The rect whose top-left corner is this packed offset and whose size is the packed [dimensions]
 * (x in the high 32 bits and y in the low 32 bits of each).
 */
fun Long.rectFromCorners(dimensions: Long): Rect {
    val left = Float.fromBits((this shr 32).toInt())
    val top = Float.fromBits(this.toInt())
    return Rect(left, top, left + Float.fromBits((dimensions shr 32).toInt()), top + Float.fromBits(dimensions.toInt()))
}
