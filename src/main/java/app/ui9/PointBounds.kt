/*
 * Widens the viewport on each side by half the control size converted to user units, e.g. a
 * 40-pixel-wide control at scaleX 10 adds 2 units left and right.
 */
package app.ui9

import androidx.compose.ui.geometry.Size
import plot.Viewport

internal fun computeBounds(chartContext: ChartContext, controlSize: Size): Viewport {

    val viewport = chartContext.viewport

    val halfWidthUser =
        (controlSize.width / 2f) / chartContext.scaleX

    val halfHeightUser =
        (controlSize.height / 2f) / chartContext.scaleY

    return Viewport(
        minX = viewport.minX - halfWidthUser,
        maxX = viewport.maxX + halfWidthUser,
        minY = viewport.minY - halfHeightUser,
        maxY = viewport.maxY + halfHeightUser
    )
}
