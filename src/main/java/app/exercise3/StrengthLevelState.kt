/*
 * Tracks a normalized motion position against a list of strength levels and draws those levels as
 * horizontal markers on a Compose canvas. The caller feeds raw samples into update, which fires
 * the contraction-start callback when armed, marks levels as achieved from the raw position and
 * reports current and personal bests. draw turns the same samples into a smoothed position and
 * scrolls the level lines with it. The two methods share state: smoothedPosition is refreshed only
 * inside draw, so the best checks in update use the value from the latest draw. init derives the
 * pixel mapping once from the start points and the level-3 value.
 */
package app.exercise3

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.NativePaint
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import app.member.ui.halfWidth
import app.strength.StrengthLevel
import app.strength.StrengthUiConfigs
import app.tracking.SpeedEstimator
import app.ui.dimens11.Dimens
import design.dimens.RingDefaults

/**
 * The levels list must hold at least one entry and a level numbered 3, or init throws. update sets
 * each StrengthLevel's isAchieved flag, so the list is shared mutable state.
 */
data class StrengthLevelState(
    val uiConfigs: StrengthUiConfigs,
    val levels: List<StrengthLevel>,
    // This is the start point for lengthening exercise
    val lengtheningStartPoint: Int,
    // This the start point of the contraction exercise
    val contractionStartPoint: Int,
    val minValidContractionRangeNormalized: Double,
    val currentPersonalBestLevel: Int?,
    val onContractionStarted: () -> Unit,
    val onNewPersonalBest: (level: Int) -> Unit,
    val onNewCurrentBest: (level: Int) -> Unit,
    val onStrengthLevelAchieved: () -> Unit
) {

    /**
     * Normalize position where we are on the motion
     */
    private var position = 0.0
    /**
     * Written only by draw from the smoother and read by update for best tracking. It stays 0.0
     * until the first draw.
     */
    private var smoothedPosition: Double = 0.0
    /**
     * Highest smoothed position already reported as current best. Nothing in this class lowers it,
     * so each current-best callback needs a strictly higher value.
     */
    private var highestLevelReached = 0.0
    /**
     * Receives a sample on every update call and is queried in draw for the smoothed position.
     */
    private val smoother = SpeedEstimator()

    /**
     * Lowest normalized level; best levels are only reported from this level on.
     */
    private var minLevel = 0.0

    /**
     * Normalized value of level 3; above it the field moves with the position.
     */
    private var levelThreshold = 0.0

    /*
    Map the normalized start point of the contraction down to the [normalizedLevelThreshold,0.0] range
     */
    private var contractionRange: Int = 0
    /**
     * Signed pixels per normalized unit. With contractionStartPoint 800, lengtheningStartPoint 200
     * and a level-3 value of 0.5, contractionRange is 600 and scale is 600 / -0.5 = -1200, so
     * higher levels get smaller y values.
     */
    private var scale: Double = 0.0

    /*
    Personal best position
     */
    private var peakPosition: Double = 0.0

    /**
     * Dash pattern of 5 px drawn and 5 px gap, used for the target lines.
     */
    private var dashEffect: PathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f))
    /**
     * True while waiting for the next contraction. It is cleared when onContractionStarted fires
     * and set again by any resting sample, so the callback fires once per rest-to-contraction
     * cycle.
     */
    private var contractionArmed: Boolean = true

    init {
        // minOf throws on an empty list, and first throws when no level is numbered 3.
        levels.minOf { it.levelNormalized }.let { minLevel = it }
        levels.first { it.levelNumber == 3 }.levelNormalized.let { levelThreshold = it }

        // The Int difference is promoted when divided by a Double below, so scale keeps its
        // fraction.
        contractionRange = contractionStartPoint - lengtheningStartPoint
        scale = contractionRange / (0.0 - levelThreshold)

        // A personal best of 0, a null, or a level number missing from the list all give 0.0,
        // which draw treats as no personal best to show.
        peakPosition =
            currentPersonalBestLevel?.let {
                if (it == 0) {
                    0.0
                } else {
                    levels.firstOrNull { level -> level.levelNumber == it }
                        ?.levelNormalized
                }
            } ?: 0.0

    }

    private fun toLevelValue(value: Double): Int {
        // Clamps to 0..1, scales by the largest levelGrams and truncates. With a maximum of 2000,
        // 0.55 gives 1100 and 1.3 gives 2000.
        return (value.coerceIn(0.0..1.0) * levels.maxOf { it.levelGrams }).toInt()
    }


    /**
     * restingPositionRange says whether the sample lies in the rest zone. It both blocks the
     * contraction callback and re-arms it.
     */
    fun update(newPosition: Double, timeStamp: Long, restingPositionRange: Boolean) {
        // We just started to contract so we need to do a callback
        if (contractionArmed) {
            if (newPosition > minValidContractionRangeNormalized && !restingPositionRange) {
                onContractionStarted.invoke()
                contractionArmed = false
            }
        }

        val oldPosition = position
        position = newPosition
        // The smoother is given the position held before this call together with the new
        // timestamp, so the recorded sample lags one call behind newPosition.
        smoother.addSample(newPosition = oldPosition, timestamp = timeStamp)

        if (restingPositionRange) {
            // Reset state machine if needed
            contractionArmed = true
            // Returning here skips the level and best checks for resting samples, but the position
            // and the smoother sample are already recorded.
            return
        } else {
            // Check if new level has been achieved
            levels.forEach { level ->
                if (position > level.levelNormalized && !level.isAchieved) {
                    level.isAchieved = true
                    onStrengthLevelAchieved.invoke()
                }
            }

            // Check for new current best & personal best
            // Verify above minimum level and higher than previous
            if (smoothedPosition >= minLevel && smoothedPosition > highestLevelReached) {
                highestLevelReached = smoothedPosition
                onNewCurrentBest.invoke(toLevelValue(smoothedPosition))

                // A new personal best can only come with a new current best, since peakPosition is
                // checked inside this branch.
                if (smoothedPosition > peakPosition) {
                    peakPosition = smoothedPosition
                    onNewPersonalBest.invoke(toLevelValue(smoothedPosition))
                }
            }

        }
    }


    /**
     * iterationAlpha in 0..1 fades every element, and the Paint alpha gets the same value scaled
     * to 0..255.
     */
    fun draw(drawScope: DrawScope, iterationAlpha: Float) {
        val paint = Paint()
        val textSize = drawScope.run { RingDefaults.labelTextSize.toPx() }
        paint.textSize = textSize
        paint.color = android.graphics.Color.DKGRAY

        val personalLevelBestColor = uiConfigs.personalBestColor
        val levelColor = uiConfigs.levelColor
        val achievedLevelColor = uiConfigs.achievedLevelColor

        paint.typeface = uiConfigs.levelTextTypeface
        paint.alpha = (255 * iterationAlpha).toInt()

        with(drawScope) {

            // The layer saved here gives the Xor-blended personal-best circle its own buffer to
            // blend against. restoreToCount at the end composites it back.
            drawIntoCanvas { canvas ->
                val checkPoint = canvas.nativeCanvas.saveLayer(null, null)

                fun isVisible(yPos: Float): Boolean {
                    return (yPos >= 0.0f && yPos <= size.height)
                }

                // Drawing advances the smoothing, so update sees a new smoothedPosition only after
                // a frame has run.
                smoothedPosition = smoother.estimate(position)

                levels.forEach { level ->
                    // Draw level line
                    val yPos =
                            // Invert range & apply scale
                            level.levelNormalized * scale +
                            // Only the part that is in the "expanding" range
                            if (smoothedPosition > levelThreshold) {
                                (lengtheningStartPoint) - scale * smoothedPosition
                            } else {
                                contractionStartPoint.toDouble()
                            }


                    // Off-screen level lines skip all drawing, while the target line below is
                    // checked for visibility on its own.
                    if (isVisible(yPos.toFloat())) {
                        val strokeWidth =
                            if (level.isAchieved) RingDefaults.achievedLevelCircleRadius else RingDefaults.levelCircleRadius
                        // The circle radius doubles as the gap the two line segments leave around
                        // the circle.
                        val lineThickness = strokeWidth.toPx()
                        val circleColor = if (level.isAchieved) {
                            achievedLevelColor
                        } else {
                            levelColor
                        }
                        val linePos = halfWidth() - lineThickness
                        val arrowSize = RingDefaults.levelLineWidth
                        drawLine(
                            color = circleColor,
                            start = Offset(x = 0.0f, y = yPos.toFloat()),
                            end = Offset(x = linePos, y = yPos.toFloat()),
                            strokeWidth = arrowSize.toPx(),
                            alpha = iterationAlpha
                        )
                        // Continue the line after the circle, leaving out the arrow
                        val lineRestart = halfWidth() + lineThickness
                        // The Difference clip cuts the arrow triangle out of the right segment, so
                        // the line stops at the marker outline.
                        clipPath(createArrowPath(this, yPos.toFloat()), clipOp = ClipOp.Difference) {
                            drawLine(
                                color = circleColor,
                                start = Offset(x = lineRestart, y = yPos.toFloat()),
                                end = Offset(x = size.width - RingDefaults.labelBoxWidth.toPx(), y = yPos.toFloat()),
                                strokeWidth = arrowSize.toPx(),
                                alpha = iterationAlpha,

                                )
                        }

                        if (level.isAchieved) {
                            // Filled circle for an achieved level
                            drawCircle(
                                color = uiConfigs.achievedLevelColor,
                                radius = RingDefaults.achievedLevelCircleRadius.toPx(),
                                center = Offset(x = halfWidth(), y = yPos.toFloat()),
                                alpha = iterationAlpha
                            )
                        } else {
                            // Outlined circle for a level not yet achieved
                            drawCircle(
                                color = uiConfigs.levelColor,
                                radius = RingDefaults.levelCircleRadius.toPx(),
                                center = Offset(x = halfWidth(), y = yPos.toFloat()),
                                alpha = iterationAlpha,
                                style = Stroke(width = arrowSize.toPx())
                            )
                        }

                        drawMarker(
                            lineColor = if (level.isAchieved) achievedLevelColor else levelColor,
                            yPos.toFloat(),
                            iterationAlpha
                        )
                        drawLabel(
                            "${uiConfigs.levelText} ${level.levelNumber}",
                            yPos.toFloat(),
                            paint
                        )
                    }


                    // Set target here
                    val targetYPos = contractionRange.toFloat() / 3 / 2 + yPos.toFloat()
                    if (isVisible(targetYPos)) {
                        // Draw target line
                        drawLine(
                            color = uiConfigs.levelColor,
                            start = Offset(x = 0.0f, y = targetYPos),
                            end = Offset(x = size.width, y = targetYPos),
                            strokeWidth = Dimens.sizeOne.toPx(),
                            alpha = iterationAlpha,
                            pathEffect = dashEffect
                        )
                    }
                }

                paint.color = android.graphics.Color.WHITE
                paint.alpha = (255 * iterationAlpha).toInt()

                // A peakPosition of 0.0 means no personal best, so nothing is drawn for it.
                if (peakPosition != 0.0) {
                    // Uses the same mapping as the level lines, so the personal-best marker
                    // scrolls with them.
                    val peakYPos =
                            // Invert range & apply scale
                            peakPosition * scale +
                            // Only the part that is in the "expanding" range
                            if (smoothedPosition > levelThreshold) {
                                (lengtheningStartPoint) - scale * smoothedPosition
                            } else {
                                contractionStartPoint.toDouble()
                            }

                    if (isVisible(peakYPos.toFloat())) {
                        // Personal best line, leaving out the arrow
                        clipPath(createArrowPath(this, peakYPos.toFloat()), clipOp = ClipOp.Difference) {
                            drawLine(
                                color = uiConfigs.personalBestColor,
                                start = Offset(x = 0.0f, y = peakYPos.toFloat()),
                                end = Offset(x = size.width - RingDefaults.labelBoxWidth.toPx(), y = peakYPos.toFloat()),
                                strokeWidth = RingDefaults.levelLineWidth.toPx(),
                                alpha = iterationAlpha
                            )
                        }
                        drawMarker(
                            lineColor = personalLevelBestColor,
                            peakYPos.toFloat(),
                            iterationAlpha
                        )
                        drawLabel(uiConfigs.personalBestText, peakYPos.toFloat(), paint)

                        // circle
                        val scale = uiConfigs.personalBestCircleScaleAnimationState.value
                        // Xor blends against the contents of the layer saved above, not against
                        // the whole screen.
                        drawCircle(
                            color = personalLevelBestColor.copy(alpha = (0.25f)),
                            radius = RingDefaults.personalBestCircleRadius.toPx() * scale,
                            center = Offset(x = halfWidth(), y = peakYPos.toFloat()),
                            alpha = iterationAlpha,
                            blendMode = BlendMode.Xor
                        )
                    }

                }

                canvas.nativeCanvas.restoreToCount(checkPoint)
            }

        }
    }

    /**
     * Builds a triangle in a box arrowWidth wide and markerHeight tall whose right edge touches
     * the label box. Its tip sits at the box's left middle, so it points left toward the circle.
     */
    private fun createArrowPath(x: DrawScope, yPos: Float): Path {
        val xPos = x.run { size.width - RingDefaults.labelBoxWidth.toPx() }
        val topOffset = x.run {
            RingDefaults.arrowWidth.toPx()
        }
        val rightOffset = x.run {
            RingDefaults.markerHeight.toPx()
        }
        val topRightPoint = androidx.compose.ui.geometry.Rect(
            offset = Offset(xPos - topOffset, yPos - rightOffset / 2),
            size = Size(topOffset, rightOffset)
        )
        return Path().apply {
            // Triangle pointing to the left, in front of the label box
            moveTo(topRightPoint.topRight.x, topRightPoint.topRight.y)
            lineTo(topRightPoint.centerLeft.x, topRightPoint.centerLeft.y)
            lineTo(topRightPoint.bottomRight.x, topRightPoint.bottomRight.y)
            close()
        }
    }

    /**
     * Uses the native canvas so the caller's Paint typeface, size and alpha apply. The text starts
     * at the label box's left edge with its baseline labelOffsetY below the line.
     */
    private fun DrawScope.drawLabel(
        label: String,
        yPos: Float,
        paint: NativePaint
    ) {
        val xPos = size.width - RingDefaults.labelBoxWidth.toPx()
        val yOffset = RingDefaults.labelOffsetY.toPx()
        drawIntoCanvas {
            val textPoint = xPos
            it.nativeCanvas.drawText(
                label,
                textPoint,
                yPos + yOffset,
                paint
            )
        }
    }

    /**
     * Fills the arrow triangle and the label-box rectangle in the line colour, both markerHeight
     * tall and centred on yPos.
     */
    private fun DrawScope.drawMarker(
        lineColor: Color,
        yPos: Float,
        alpha: Float
    ) {
        // Right arrow
        val path: Path = createArrowPath(this, yPos)
        drawOutline(
            outline = Outline.Generic(path),
            color = lineColor,
            alpha = alpha
        )
        // Label box at the right edge
        val thickness = RingDefaults.labelBoxWidth.toPx()
        val xPos = size.width - thickness
        drawRect(
            color = lineColor,
            topLeft = Offset(
                xPos,
                yPos - RingDefaults.markerHeight.toPx() / 2
            ),
            size = Size(
                thickness,
                RingDefaults.markerHeight.toPx()
            ),
            alpha = alpha
        )
    }
}
