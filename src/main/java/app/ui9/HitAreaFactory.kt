/*
 * Turns a point, given in both chart and renderer space, plus a control size into a circular hit
 * area.
 */
package app.ui9

import androidx.compose.ui.geometry.Size
import plot.DataPoint2

fun interface HitAreaFactory {
    fun createHitArea(
        scope: DelegatingDrawScope,
        chartPoint: DataPoint2<*>,
        renderPoint: DataPoint2<*>,
        controlSize: Size,
    ): HitArea.Circle
}
