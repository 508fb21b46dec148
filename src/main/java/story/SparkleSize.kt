package story

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import util.toPx

class SparkleSize(
    val width: Dp,
    val height: Dp
) {
    // Packs the pixel width and height as raw float bits: width in the high 32 bits, height in the low 32 bits.
    @Composable
    fun pack(): Long {
        val widthPacked = width.toPx()
        val heightPacked = height.toPx()

        // The mask stops a negative height's sign extension from overwriting the width bits. For
        // example, pixel width 1.0 and height 2.0 pack to 0x3F80000040000000.
        return (widthPacked.toRawBits().toLong() shl Int.SIZE_BITS) or
                (heightPacked.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /**
     * Compares by value to match hashCode, so equal sizes always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SparkleSize) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "SparkleSize(width=$width, height=$height)"
    }
}
