/*
 * Finds the lowest and highest points among those inside the viewport widened by half the hit
 * size. It draws each with its own decorator and returns a hit area for each, minimum first.
 */
package app.ui9

import androidx.compose.ui.geometry.Size
import plot.PainPerSession

class ExtremaRenderer(
    private val hitSize: Size,
    private val minDecorator: PointDecorator,
    private val maxDecorator: PointDecorator,
    private val hitAreaFactory: HitAreaFactory
) : ItemProvider {

    override fun createItems(
        scope: DelegatingDrawScope,
        series: PainPerSession
    ): List<HitArea> {

        val chartContext = scope.parent
        val bounds = computeBounds(chartContext, hitSize)
        val pointsInView = series.pointsIn(bounds)

        // Ties keep the first point in series order; with a single point in bounds, both are the
        // same point, so it is drawn twice and yields two hit areas.
        val minPoint = pointsInView.minByOrNull { it.y }
        val maxPoint = pointsInView.maxByOrNull { it.y }

        // Both are null together, and only when no point is in bounds; nothing is drawn then.
        if (minPoint == null || maxPoint == null) {
            return emptyList()
        }

        return listOf(
            minPoint to minDecorator,
            maxPoint to maxDecorator
        ).map { (point, decorator) ->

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
