/*
 * Builds a circular hit area at the point's renderer-space position, anchors the label there, and
 * sets the radius to half the control width, while the hit area's data keeps the chart-space
 * point.
 */
package app.ui9

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import plot.DataPoint2

object CircleAreaFactory : HitAreaFactory {
    override fun createHitArea(
        scope: DelegatingDrawScope,
        chartData: DataPoint2<*>,
        rendererData: DataPoint2<*>,
        controlSize: Size
    ) = HitArea.Circle(
        data = chartData,
        labelAnchorX = rendererData.x,
        labelAnchorY = rendererData.y,
        center = Offset(
            rendererData.x,
            rendererData.y
        ),
        radius = controlSize.width / 2
    )
}
