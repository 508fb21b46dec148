/*
 * Draws one decoration for a point, given in chart and renderer space, at a control size.
 */
package app.ui9

import androidx.compose.ui.geometry.Size
import plot.DataPoint2

fun interface PointDecorator {
    fun draw(
        scope: DelegatingDrawScope,
        chartPoint: DataPoint2<*>,
        renderPoint: DataPoint2<*>,
        controlSize: Size,
    )
}
