/*
 * Tracks the horizontal extent of landmarks across frames. At each new horizon, it reports how far
 * the extent's midpoint sits from 0.5 and then resets.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class HorizontalCenteringMetric: ExerciseAwareVisionMetric() {
    /**
     * These bounds persist between calls and are reset only when a horizon closes. The range
     * updater receives this instance.
     */
    var minX = Double.POSITIVE_INFINITY
    var maxX = Double.NEGATIVE_INFINITY

    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        newHorizon: Boolean
    ): Double? {
        if (input.status == VisionInputStatus.NO_LANDMARKS) { return null }

        val points = input.landmarks
        points.forEachEntry(HorizontalCenteringRangeUpdater(this, input, exercise))
        if(newHorizon) {
            // Bounds still at their infinite start values mean nothing was recorded. Otherwise,
            // bounds of 0.2 and 0.6 give 0.4 − 0.5 = −0.1.
            if (minX > maxX) return null
            val center = ((maxX + minX) / 2) - 0.5
            val output = center
            minX = Double.POSITIVE_INFINITY
            maxX = Double.NEGATIVE_INFINITY
            return output
        }
        return null
    }
    companion object {
        const val ZERO = 0
    }
}
