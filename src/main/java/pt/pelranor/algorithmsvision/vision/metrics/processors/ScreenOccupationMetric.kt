/*
 * Tracks the landmark bounding box across frames. At each new horizon, it returns the box's larger
 * side, with the height multiplied by scaleX, and then resets all four bounds.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import kotlin.math.max

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class ScreenOccupationMetric: ExerciseAwareVisionMetric() {
    /**
     * The bounds persist across calls and start at opposite infinities, so a min above the max
     * marks an empty box.
     */
    var minX = Double.POSITIVE_INFINITY
    var minY = Double.POSITIVE_INFINITY
    var maxX = Double.NEGATIVE_INFINITY
    var maxY = Double.NEGATIVE_INFINITY

    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        newHorizon: Boolean
    ): Double? {
        if (input.status == VisionInputStatus.NO_LANDMARKS) { return null }
        val points = input.landmarks
        points.forEachEntry(ScreenOccupationRangeUpdater(this, input, exercise))
        if(newHorizon) {
            // Only the X bounds are checked for an empty box.
            if (minX > maxX) return null
            val height = (maxY - minY) * input.scaleX
            val width = maxX - minX
            // For example, width 0.4 and height 0.5 with scaleX 0.75 give max(0.375, 0.4) = 0.4.
            val output = max(height, width)
            minX = Double.POSITIVE_INFINITY
            minY = Double.POSITIVE_INFINITY
            maxX = Double.NEGATIVE_INFINITY
            maxY = Double.NEGATIVE_INFINITY
            return output
        }
        return null
    }
    companion object {
        const val ZERO = 0
    }
}
