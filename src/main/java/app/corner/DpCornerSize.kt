/*
 * Scales a fixed dp corner radius by screen density; equality and hash depend only on dp.
 */
package app.corner

import androidx.compose.ui.unit.Density

class DpCornerSize(
    val dp: Float
) : CornerSize {
    /**
     * Shape size is ignored: 8 dp at density 2.5 gives 20 px.
     */
    override fun toPx(shapeSize: Long, density: Density): Float {
        return density.density * dp
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpCornerSize) return false

        if (dp != other.dp) return false

        return true
    }

    override fun hashCode(): Int {
        return dp.hashCode()
    }

    override fun toString(): String = "CornerSize(size = $dp.dp)"
}
