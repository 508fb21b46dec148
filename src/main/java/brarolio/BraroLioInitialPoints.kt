/*
 * Draws the slider track with one point per color pair and a ring at the draggable progress
 * offset. The first pass, while the points list is empty, lays out the points and places the
 * offset on the point at selectedIndex; later passes draw the stored points. The ring is drawn on
 * every pass, kept on the track.
 */
package brarolio

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import dimens.BraroLioDimens

internal class BraroLioInitialPoints(
    private val colors: BraroLioColors,
    private val pointsState: MutableState<List<BraroLioPoint>>,
    private val pointTestColor: Long?,
    private val progressOffsetState: MutableState<Offset>,
    private val selectedIndex: Int,
): (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        val sliderPath = createSliderPath(drawScope = drawScope)
        val (startX, _, endX, startY, midY, endY) = sliderPath

        drawSliderPath(
            drawScope = drawScope,
            sliderPath = sliderPath,
            backgroundColor = colors.backgroundColor
        )

        // the points are laid out once, evenly spaced along the curve
        if (pointsState.value.isEmpty()) {
            val pointsColors = colors.pointsColors
            val width = endX - startX
            // Spacing over lastIndex gaps lands the last point on endX, so five pairs over width
            // 400 step by 100. With one pair the step is infinite but is added only after that
            // single point.
            val xShift = width / pointsColors.lastIndex

            var currentX = startX

            val pointsList = buildList {
                pointsColors.forEachIndexed { index, (startColor, endColor) ->
                    val start = pointTestColor?.let { Color(it.toULong()) } ?: startColor
                    val end = pointTestColor?.let { Color(it.toULong()) } ?: endColor
                    val y = quadraticBezier((currentX - startX) / width, startY, midY, endY)
                    add(
                        BraroLioPoint(
                            startColor = start.value.toLong(),
                            endColor = end,
                            position = Offset(x = currentX, y = y).packedValue,
                            index = index
                        )
                    )
                    currentX += xShift
                }
            }

            pointsState.value = pointsList
            // If selectedIndex has no point, the offset falls back to Offset.Zero.
            progressOffsetState.value = pointsList.getOrNull(selectedIndex)?.let { Offset(it.position) } ?: Offset.Zero
        }
        else drawPoints(
            drawScope = drawScope,
            radius = BraroLioDimens.pointRadius.toPx(),
            pointsState.value
        )


        val progressOffset = progressOffsetState.value.x
        // Only x is kept, clamped into the track, and y is recomputed from the curve, so the ring
        // stays on the path whatever y the offset holds.
        val clampedProgressOffset = progressOffset
            .coerceIn(startX, endX)

        drawCircle(
            color = colors.draggableRingColor,
            radius = BraroLioDimens.strokeWidth.toPx(),
            center = Offset(
                x = clampedProgressOffset,
                y = quadraticBezier((clampedProgressOffset - startX) / (endX - startX), startY, midY, endY)
            ),
            style = Stroke(BraroLioDimens.ringStrokeWidth.toPx())
        )
    }
}
