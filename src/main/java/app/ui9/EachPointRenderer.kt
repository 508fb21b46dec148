/*
 * Draws a decoration at every series point inside the viewport widened by half the hit size. It
 * returns one hit area per drawn point, in series order, so decoration and hit area always share
 * the same renderer position.
 */
package app.ui9

import androidx.compose.ui.geometry.Size
import plot.PainPerSession

internal class EachPointRenderer(
    private val hitSize: Size,
    private val decorator: PointDecorator,
    private val hitAreaFactory: HitAreaFactory
) : ItemProvider {

    override fun createItems(
        scope: DelegatingDrawScope,
        series: PainPerSession
    ): List<HitArea> {

        val chartContext = scope.parent
        // Widening the bounds keeps points just outside the viewport whose marker would still
        // overlap its edge.
        val bounds = computeBounds(chartContext, hitSize)
        val pointsInView = series.pointsIn(bounds)

        return pointsInView.map { point ->

            val renderPoint = point.toRendererSpace(chartContext)
            decorator.draw(
                scope,
                point,
                renderPoint,
                hitSize
            )
            hitAreaFactory.createHitArea(
                scope,
                point,
                renderPoint,
                hitSize
            )
        }
    }
}
