/*
 * Corner radius given as a percent of the shape's shorter side, checked against the range [0, 100]
 * at construction.
 */
package app.corner

import androidx.compose.ui.unit.Density
import androidx.compose.ui.geometry.Size
class PercentCornerSize(
    val percent: Float
) : CornerSize {
    init {
        if (percent < 0f || percent > 100f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    override fun toPx(shapeSize: Long, density: Density): Float {
        // Example: 50 percent of a 200 x 120 shape takes minDimension 120 and gives 60 px.
        return (percent / 100f) * Size(shapeSize).minDimension
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        // Float.compare is used so that equals agrees with the bit-based hashCode of percent.
        if (java.lang.Float.compare(percent, other.percent) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String = "CornerSize(size = $percent%)"
}
