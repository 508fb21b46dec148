/*
 * Fixed pixel corner radius that ignores both the shape size and the density.
 */
package app.corner

import androidx.compose.ui.unit.Density


class PxCornerSize(
    val px: Float
) : CornerSize {
    override fun toPx(shapeSize: Long, density: Density): Float {
        return px
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PxCornerSize) return false

        // Float.compare is used so that equals agrees with the bit-based hashCode of px.
        if (java.lang.Float.compare(px, other.px) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return px.hashCode()
    }

    override fun toString(): String = "CornerSize(size = $px.px)"
}
