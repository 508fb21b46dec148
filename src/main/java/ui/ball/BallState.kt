/*
 * Tracks and draws the ball whose height follows sensor pressure. onSensorReading stores the
 * newest reading and feeds the last drawn level to a SpeedEstimator. drawBall then maps the stored
 * reading to a target Y through sensorOffset and sensorScale, smooths it with that estimator and
 * clamps it to minPosition..maxPosition. It reports that Y, checks the agility threshold and
 * optionally draws sparkles, a ring and the ball. The mutable fields persist across frames, so the
 * sparkle animation advances once per drawBall call.
 */
package ui.ball

import animation.BallImageResources
import animation.Sparkles
import app.member.ui.drawCircleBackground
import app.member.ui.drawOrbitingItems
import app.member.ui.halfWidth
import app.tracking.SpeedEstimator
import agegroups.Dimens
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import orbit.defaultOffset
import orbit.startOffset
import painters.getFloatX
import sensor.SensorReading
import shapes.inflateRect
import units.resolveDistance

/**
 * State for the bouncing ball, encapsulating its animation logic.
 */
data class BallState(
    val ballImageResources: BallImageResources,
    val totalTargetLevels: Int,
    val hasAgilityLogic: Boolean,
    val agilityRelaxPoint: Double,
    val sensorReading: SensorReading?,
    var onAgilityRelaxPointAchieved: () -> Unit,
    val onNewBallYPosition: (Int) -> Unit,
    val sparkles: Sparkles?
) {
    private val positionFilter = SpeedEstimator()
    var maxPosition: Int = 0
    var minPosition: Int = 0
    /**
     * Takes maxPosition's value at construction, which is 0; assigning maxPosition later does not
     * change it.
     */
    var currentLevel: Int = maxPosition
    var sensorOffset: Float? = null
    var sensorScale: Float? = null
    private var lastSensorReading: SensorReading? = sensorReading

    // Visual effect state
    var sparklesEnabled: Boolean = false
    var sparkleSize: Float = 0f
    var agilityActive: Boolean = false
    var sparkleOffset: Float = 0f
    private val ballDiameter: Int = getFloatX(ballImageResources.vector).toInt()
    private val ballRadius: Int = ballDiameter / 2

    fun drawBall(
        drawScope: DrawScope,
        clampBallY: Boolean,
        nonAgilityAlpha: Float,
        agilityAlpha: Float,
        ): Rect {
        val centerX = halfWidth(drawScope).toInt()
        val reading = lastSensorReading

        // -1.0 marks a missing reading, so a real normalized pressure of exactly -1.0 is also
        // treated as absent.
        val normalizedPressure = reading?.normalizedPressure?.toDouble() ?: -1.0
        val offset = sensorOffset
        val scale = sensorScale

        // Example: pressure 0.5, offset 0.1 and scale 0.002 give 0.4 / 0.002 = 200; without a
        // reading or both calibration values the target rests at maxPosition.
        val targetSensorY = if (offset != null && scale != null && normalizedPressure != -1.0) {
            ((normalizedPressure - offset) / scale).toInt()
        } else {
            maxPosition
        }

        val filteredY = positionFilter.estimate(targetSensorY.toDouble())
        val ballY = when {
            filteredY < minPosition -> minPosition
            filteredY > maxPosition -> maxPosition
            else -> filteredY.toInt()
        }
        currentLevel = ballY
        onNewBallYPosition(ballY)

        if (hasAgilityLogic) {
            val distanceFromMax = maxPosition - ballY
            val totalRange = maxPosition - minPosition
            val number = (distanceFromMax * totalTargetLevels).toFloat()
            // Converts the distance below maxPosition into a level count rounded up: max 500, min
            // 100, ball 400 and 10 levels give ceil(1000 / 400) = 3, which fires the callback when
            // agilityRelaxPoint exceeds 3. It fires again on every frame the level stays below.
            val ceil = kotlin.math.ceil((number / totalRange)).toInt()

            if (ceil < agilityRelaxPoint) {
                onAgilityRelaxPointAchieved()
            }
        }

        val currentGameY = ballY.toFloat()

        // Position, callbacks and the returned bounds are computed whether or not this block
        // draws.
        if (clampBallY) {
            val effectiveAlpha = if (agilityActive) agilityAlpha else nonAgilityAlpha

            // Handle Sparkle Drawing and Delay
            val currentSparkles = sparkles
            if (!agilityActive && currentSparkles != null && sparklesEnabled) {
                val distance = resolveDistance(currentSparkles.finalDistance)
                // Once past twice the distance the offset drops back to the distance, so after the
                // first pass it loops between about the distance and twice the distance in steps
                // of 2 per frame.
                if (sparkleOffset > distance * 2) {
                    sparkleOffset = distance
                }
                sparkleOffset += 2f
                // Two sets of the same five sparkles
                drawOrbitingItems(
                    drawScope = drawScope,
                    items = listOf(
                        Pair(currentSparkles.bigVector, 18f),
                        Pair(currentSparkles.smallVector, 318f),
                        Pair(currentSparkles.mediumVector, 4f),
                        Pair(currentSparkles.mediumVector, 35f),
                        Pair(currentSparkles.mediumVector, 340f),
                        Pair(currentSparkles.bigVector, 18f),
                        Pair(currentSparkles.smallVector, 318f),
                        Pair(currentSparkles.mediumVector, 4f),
                        Pair(currentSparkles.mediumVector, 35f),
                        Pair(currentSparkles.mediumVector, 340f),
                    ),
                    centerX = centerX,
                    centerY = currentGameY.toInt(),
                    animationOffset = sparkleOffset,
                    maxDistance = currentSparkles.finalDistance,
                    startOffset = startOffset,
                    defaultOffset = defaultOffset,
                    isInner = true
                )
            } else {
                // Resetting to 0 makes the next sparkle run start from zero again.
                if (sparkleOffset > 0) {sparkleOffset = 0f}
            }

            if (sparkleSize > 0f) {
                drawScope.drawCircle(
                    color = ballImageResources.ringColor,
                    radius = sparkleSize,
                    center = Offset(halfWidth(drawScope), currentGameY),
                    style = Stroke(width = with(drawScope) { Dimens.strokeWidth.toPx() }),
                    alpha = effectiveAlpha
                )
            }

            // The ball is drawn after the ring and sparkles, so it covers them.
            drawCircleBackground(
                drawScope = drawScope,
                image = ballImageResources.vector,
                customSize = ballDiameter,
                centerX = centerX,
                centerY = currentGameY.toInt(),
                alpha = effectiveAlpha
            )
        }

        return inflateRect(ballRadius, Offset(centerX.toFloat(), currentGameY))
    }

    fun onSensorReading(sensorReading: SensorReading) {
        // The sample is the last drawn level, not this reading; the new reading only takes effect
        // at the next drawBall.
        positionFilter.addSample(currentLevel.toDouble(), sensorReading.timestampMillis)
        lastSensorReading = sensorReading
    }
}
