/*
 * Provides a zero corner size that returns 0 pixels for any input, and a percent factory that
 * takes whole numbers.
 */
package app.corner

import androidx.compose.ui.unit.Density


object CornerSizes {
    val zero: CornerSize = object : CornerSize {
        override fun toPx(shapeSize: Long, density: Density): Float = 0f

        override fun toString(): String = "ZeroCornerSize"
    }

    fun percent(percent: Int): PercentCornerSize = PercentCornerSize(percent.toFloat())
}
