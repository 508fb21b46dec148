/*
 * Computes, for a single frame, the offset of the horizontal landmark midpoint from 0.5. It uses
 * fresh atomic bounds that are handed to the range updater.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import kotlinx.atomicfu.atomic

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class InstantHorizontalCenteringMetric: ExerciseAwareVisionMetric() {

    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        newHorizon: Boolean
    ): Double? {
        if (input.status == VisionInputStatus.NO_LANDMARKS) return null

        val minX = atomic(Double.MAX_VALUE)
        val maxX = atomic(-Double.MAX_VALUE)
        val points = input.landmarks
        points.forEachEntry(InstantHorizontalRangeUpdater(this, input, exercise, minX, maxX))
        // Bounds still at their start values mean nothing was recorded, so the result is null.
        // Otherwise, bounds of 0.3 and 0.9 give 0.6 − 0.5 = 0.1.
        if (minX.value > maxX.value) return null
        val center = ((minX.value + maxX.value) / 2) - 0.5
        return center
    }
    companion object {
        const val ZERO = 0
    }
}
