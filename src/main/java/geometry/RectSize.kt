/*
 * RectSize holds a width and height as doubles and serializes them under a fixed name; Float and
 * Int inputs are widened to Double.
 */
package geometry

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.alnotor.math.RectSize")
class RectSize(val width: Double, val height: Double) {
    constructor(width: Float, height: Float): this(width.toDouble(), height.toDouble())
    constructor(width: Int, height:Int): this(width.toDouble(), height.toDouble())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RectSize) return false

        // Double.compareTo replaces ==, so NaN equals NaN and 0.0 differs from -0.0, which matches
        // Double.hashCode.
        if (width.compareTo(other.width) != 0) return false
        return height.compareTo(other.height) == 0
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "RectSize(width=$width, height=$height)"
    }
}
