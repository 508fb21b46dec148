/*
 * Applies the same per-frame scheme on the vertical axis. Fresh atomic min and max values are
 * handed to InstantVerticalRangeUpdater, and the midpoint's offset from 0.5 is returned. A frame
 * with no landmarks gives null.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import kotlinx.atomicfu.atomic

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class InstantVerticalCenteringMetric: ExerciseAwareVisionMetric() {

    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        newHorizon: Boolean
    ): Double? {
        if (input.status == VisionInputStatus.NO_LANDMARKS) {
            return null
        }

        val minY = atomic(Double.MAX_VALUE)
        val maxY = atomic(-Double.MAX_VALUE)
        val points = input.landmarks
        points.forEachEntry(
            InstantVerticalRangeUpdater(
                this,
                input,
                exercise,
                minY,
                maxY
            )
        )
        // A min above the max means the bounds were never narrowed. Otherwise, bounds of 0.1 and
        // 0.5 give 0.3 − 0.5 = −0.2.
        if (minY.value > maxY.value) {
            return null
        }
        val center = ((minY.value + maxY.value) / 2) - 0.5
        return center
    }
    companion object {
        const val ZERO = 0
    }
}
