/*
 * Draws one pass of a curved slider: the track, its points, a gradient progress stroke toward a
 * selected point, an animated ring on that point, and a ring at the progress point. The first
 * pass, while the points list is empty, only lays out seven points and stores them and the
 * progress offset in the shared states. Later passes draw from those states. The progress, alpha
 * and scale FloatStates are read on every pass, so the animation comes from whatever drives them.
 */
package brarolio

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import dimens.BraroLioDimens

internal class BraroLioDrawer(
    activeColorValue: Long,
    inactiveColorValue: Long,
    private val progressAnimatable: FloatState,
    private val ringAlpha: FloatState,
    private val ringScale: FloatState,
    private val pointsState: MutableState<List<BraroLioPoint>>,
    private val progressOffsetState: MutableState<Offset?>,
    private val selectedPointState: MutableState<BraroLioPoint?>,
    private val colors: BraroLioColors,
    private val fromIndex: Int?,
    private val toIndex: Int?,
    private val animateProgress: Boolean
): (DrawScope) -> Unit {
    /**
     * Colors arrive as packed Long values and are read back as the ULong that Color wraps; point
     * colors are packed again with value.toLong().
     */
    private val activeColor = Color(activeColorValue.toULong())
    private val inactiveColor = Color(inactiveColorValue.toULong())

    override fun invoke(drawScope: DrawScope) = with(drawScope) {

        val sliderPath = createSliderPath(drawScope = drawScope)
        val (startX, controlX, endX, startY, midY, endY) = sliderPath
        val defaultPointColor = colors.pointDefaultColor

        drawSliderPath(drawScope, sliderPath = sliderPath, backgroundColor = colors.backgroundColor)

        // An empty list means nothing is laid out yet, and this pass stores positions without
        // drawing any points.
        if (pointsState.value.isEmpty()) {
            val width = endX - startX
            // Indices 0 to 6 split the width into six steps, so with startX 0 and width 600 the
            // points sit at x 0, 100, ..., 600.
            val xShift = width / 6
            var currentX = startX
            val points = buildList {
                for (index in 0..6) {
                    val pointColor =
                        when (index) {
                            // fromIndex is checked first, so when it equals toIndex that point
                            // gets activeColor.
                            fromIndex -> activeColor
                            toIndex -> inactiveColor
                            else -> defaultPointColor
                        }
                    val position = Offset(
                        x = currentX,
                        y = quadraticBezier(
                            (currentX - startX) / width,
                            startY,
                            midY,
                            endY
                        ),
                    )

                    // Both startColor and endColor carry pointColor here.
                    add(BraroLioPoint(pointColor.value.toLong(), pointColor, position.packedValue, index))
                    currentX += xShift
                }
            }
            pointsState.value = points

            // The offset starts at the fromIndex point and stays null when fromIndex is null or
            // outside 0..6.
            progressOffsetState.value = fromIndex?.let { points.getOrNull(it) }?.let { Offset(it.position) }
        } else {
            // draw start state
            val progressOffset = progressOffsetState.value
            // Only the point whose packed position equals the progress offset keeps its colors;
            // every other point is drawn in the default color with no end color.
            drawPoints(
                drawScope = drawScope,
                radius = BraroLioDimens.pointRadius.toPx(),
                points = pointsState.value
                    .map { point ->
                        if (progressOffset?.packedValue == point.position)
                            point
                        else BraroLioPoint(defaultPointColor.value.toLong(), null, point.position, point.index)

                    }
            )
        }

        // draw change state
        with(selectedPointState.value) {
            if (this != null) {
                // with animation enabled, the ring is shown only once the progress animation has finished
                val showChangingProgressColor = if (animateProgress) progressAnimatable.floatValue == 1f else false
                val width = size.width
                val progressX = progressOffsetState.value?.x
                val positionX = Offset(position).x
                val progress = progressAnimatable.floatValue
                val progressPathStartColor = colors.progressPathStartColor
                val progressPathEndColor = colors.progressPathEndColor

                // Nothing is stroked when there is no progress offset or when the selected point
                // already sits on it.
                if (progressX != null && progressX != positionX) {
                    val pointRadius = BraroLioDimens.pointRadius.toPx()

                    // the gradient grows from the current progress towards the selected point
                    val fromStop: Float
                    val toStop: Float
                    val fromColor: Color
                    val toColor: Color
                    if (progressX < positionX) {
                        // Stops are fractions of the draw width. Going right, the start stays one
                        // radius left of the progress point, and the end moves toward the target
                        // as progress goes from 0 to 1: width 1000, radius 10, progressX 200,
                        // positionX 600 and progress 0.5 give 0.19 to 0.39.
                        fromStop = (progressX - pointRadius) / width
                        toStop = ((positionX - pointRadius) / width - fromStop) * progress + fromStop
                        fromColor = progressPathStartColor
                        toColor = progressPathEndColor
                    } else {
                        // Going left, the end stays one radius right of the progress point and the
                        // start moves instead: progressX 600, positionX 200 and progress 0.5 give
                        // 0.41 to 0.61. The colors swap so the start color stays at the progress
                        // end.
                        toStop = (progressX + pointRadius) / width
                        fromStop = ((positionX + pointRadius) / width - toStop) * progress + toStop
                        fromColor = progressPathEndColor
                        toColor = progressPathStartColor
                    }

                    // The whole curve is stroked again; the paired stops make the brush
                    // transparent outside fromStop..toStop with hard edges, so only that span
                    // shows.
                    drawScope.drawPath(
                        path = Path().apply {
                            moveTo(startX, startY)
                            quadraticTo(controlX, midY, endX, endY)
                        },
                        brush = Brush.horizontalGradient(
                            fromStop to Color.Transparent,
                            fromStop to fromColor,
                            toStop to toColor,
                            toStop to Color.Transparent,
                        ),
                        style = Stroke(BraroLioDimens.progressPathStrokeWidth.toPx(), cap = StrokeCap.Round)
                    )
                }

                // Without animation the ring shows at once; with animation it shows only after
                // progress reaches 1.
                if (!animateProgress || showChangingProgressColor) {
                    val currentAlpha = ringAlpha.floatValue
                    val currentScale = ringScale.floatValue

                    val center = Offset(position)
                    val pointRadius = BraroLioDimens.pointRadius.toPx()
                    val outerRingWidth = BraroLioDimens.strokeWidth.toPx()
                    val innerRingWidth = BraroLioDimens.ringStrokeWidth.toPx()

                    // At scale 1 the disc radius becomes 1.15 times the stroke width and the point
                    // radius doubles; at scale 0 both keep their base sizes.
                    val ringWidth = outerRingWidth + (outerRingWidth * currentScale * 0.15f)
                    val ringInner = pointRadius + (pointRadius * currentScale * 1f)

                    drawScope.drawCircle(
                        color = Color.White.copy(alpha = currentAlpha),
                        radius = ringWidth,
                        center = center
                    )

                    drawScope.drawCircle(
                        color = inactiveColor.copy(alpha = currentAlpha),
                        radius = ringWidth,
                        center = center,
                        style = Stroke(innerRingWidth + (innerRingWidth * currentScale * 0.25f))
                    )

                    // The point's colors blend from the default color toward its own as alpha goes
                    // from 0 to 1.
                    val interpolatedColor = lerp(defaultPointColor, Color(startColor.toULong()), currentAlpha)
                    val end = endColor?.let { lerp(defaultPointColor, it, currentAlpha) }

                    drawPoints(
                        drawScope,
                        radius = ringInner,
                        points = listOf(
                            BraroLioPoint(
                                startColor = interpolatedColor.value.toLong(),
                                endColor = end,
                                position = position,
                                index = index
                            )
                        )
                    )
                }
            }
        }

        // The progress ring is skipped when fromIndex equals toIndex, including when both are
        // null.
        if (fromIndex != toIndex) {
            progressOffsetState.value?.let { offset ->
                // draw active item
                drawScope.drawCircle(
                    color = activeColor,
                    radius = BraroLioDimens.strokeWidth.toPx(),
                    center = offset,
                    style = Stroke(BraroLioDimens.ringStrokeWidth.toPx())
                )
            }
        }
    }
}
