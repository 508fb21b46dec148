/*
 * Generates the hurdle outlines for an exercise level and scrolls them on a timer.
 * buildHurdlesPath turns nullable wave samples into a smooth cubic Bézier Path and stores its open
 * length in pathLength. Each tick of the inherited CountdownTimer shifts topPath and bottomPath
 * left by the elapsed delta. It then reports that distance and levelWidth to onHurdlesMovement.
 */
package app.exercise3

import android.graphics.PathMeasure
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.Brush
import timer.CountdownTimer
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * gameVelocity is passed to CountdownTimer as its constructor argument.
 */
data class HurdlesState(
    val levelWidth: Int,
    val topHurdlesBrush: Brush,
    val bottomHurdlesBrush: Brush,
    val contractionStartPoint: Int,
    val lengtheningStartPoint: Int,
    val ceilingPoint: Int,
    val bottomFloorPoint: Int,
    val totalLevels: Int,
    val gameVelocity: Int,
    val onExerciseStarted: () -> Unit,
    val onExerciseEnded: () -> Unit,
    val onHurdlesMovement: (distance: Float, levelWidth: Int) -> Unit
) : CountdownTimer(gameVelocity) {
    var isActive = false
    var isPaused = false
    /**
     * tick() translates both paths in place, so their offset builds up over successive ticks.
     */
    var topPath = Path()
    var bottomPath = Path()
    /**
     * Length of the last built path, measured before close() so the closing segment is left out.
     */
    var pathLength = 0F

    override fun tick() {
        super.tick()
        // The elapsed time since the previous tick is used directly as the leftward shift in path
        // units.
        val distance = lastDeltaSeconds.toFloat()
        topPath.translate(Offset(-distance, 0f))
        bottomPath.translate(Offset(-distance, 0f))
        onHurdlesMovement(distance, levelWidth)
    }

    fun buildHurdlesPath(
        baseWave: List<Double?>,
        getScaledValueFromAmplitude: (Double) -> Double,
        getAdditionalData: (Double?) -> Double,
        yAnchor: Int,
    ): Path {
        val originAmplitude = getScaledValueFromAmplitude(1.0)
        val baseAmplitude = getScaledValueFromAmplitude(0.0)
        // Size of one scaled unit, used to stretch every Bézier handle; abs keeps it positive even
        // when the scale is inverted.
        val amplitude = abs(originAmplitude - baseAmplitude)

        // A value equal to its predecessor gets a random offset weighted by a cosine wave.
        var repeatCount = 0.0
        // repeatCount is never reset, so the n-th repeat anywhere in the list gets weight
        // 0.5*(cos(0.4πn)+1): n=1 gives about 0.65 and n=5 gives 1. The result is one entry
        // shorter than baseWave.
        val cosineWave = baseWave.zip(baseWave.drop(1)).map { (previous, current) ->
            if (current == previous && current != null) {
                repeatCount += 1
                val cycle = 4 * Math.PI
                val radian = repeatCount * (cycle / 10)
                val percentage = 0.5 * (cos(radian) + 1)
                val variationW = Random.nextDouble(0.20, 0.50)
                current + (variationW * percentage)
            } else {
                current
            }
        }
        // The leading null and the final sample make this one entry longer than baseWave. Because
        // index 0 is always null, the lookup of index - 1 below never runs at 0. baseWave.last()
        // throws on an empty list.
        val isMissingInCosine = listOf<Double?>(null) + cosineWave + listOf(baseWave.last())
        val amplitudeRelativeToBaseWave = isMissingInCosine.mapIndexed { i, d ->
            getScaledValueFromAmplitude(i.toDouble()) + yAnchor to getAdditionalData(d)
        }
        // Missing values get a fixed direction; the others follow the line between their neighbours.
        val tangentDirections = isMissingInCosine.mapIndexed { index, value ->
            if (value == null) return@mapIndexed 0.5 to 0.0
            val (pPreX, pPreY) = amplitudeRelativeToBaseWave[index - 1]
            // The last point has no successor, so it uses itself as the forward neighbour.
            val (pNexX, pNexY) = amplitudeRelativeToBaseWave.getOrElse(index + 1) { amplitudeRelativeToBaseWave[index] }
            val angle = atan2(pNexY - pPreY, pNexX - pPreX)
            val variate = Random.nextDouble(-Math.PI / 32, Math.PI / 32)
            val newAngle = angle + variate
            val dirX = cos(newAngle)
            val dirY = sin(newAngle)
            val randomFactor = Random.nextDouble(0.4, 0.75)
            // The unit direction is jittered by up to ±π/32 and shortened to 40–75% of its length.
            dirX to dirY scale randomFactor
        }

        val pointsWithTangentsDirections = amplitudeRelativeToBaseWave.zip(tangentDirections)
        // Each point is paired with its predecessor, and the first point with itself, so every
        // segment knows the tangents at both ends.
        val pointsWithHandles = pointsWithTangentsDirections
            .zip(listOf(pointsWithTangentsDirections.first()) + pointsWithTangentsDirections)
            .map { (pointsAndTangents, handleSource) ->
                val (prevPoint, tangentDir) = pointsAndTangents
                val (handlePoint, handleTangent) = handleSource
                val (px, py) = prevPoint
                // The first control point leaves the previous anchor along that anchor's tangent.
                val prevScaledDirection = handleTangent scale amplitude
                val prevCtrl2x = handlePoint.first + prevScaledDirection.first
                val prevCtrl2y = handlePoint.second + prevScaledDirection.second

                val scaledDirection = tangentDir scale amplitude
                // The second control point approaches the current anchor against its own tangent,
                // so joins stay smooth.
                val ctrl1x = px - scaledDirection.first
                val ctrl1y = py - scaledDirection.second

                BezierCurve(prevPoint, (prevCtrl2x to prevCtrl2y), (ctrl1x to ctrl1y))
            }

        val path = Path().apply {
            // The padded first entry is dropped because it only provides the first segment's start
            // handle.
            moveTo(x = yAnchor.toFloat(), y = getAdditionalData(null).toFloat())
            pointsWithHandles.drop(1).forEach { (anchorPoint, controlPoint1, controlPoint2) ->
                val (c1x, c1y) = controlPoint1
                val (c2x, c2y) = controlPoint2
                val (px, py) = anchorPoint
                cubicTo(c1x.toFloat(), c1y.toFloat(), c2x.toFloat(), c2y.toFloat(), px.toFloat(), py.toFloat())
            }
        }
        val pathMeasure = PathMeasure().apply { setPath(path.asAndroidPath(), false) }
        pathLength = pathMeasure.length
        // Closing adds a straight line back to the start.
        path.close()
        return path
    }
}
