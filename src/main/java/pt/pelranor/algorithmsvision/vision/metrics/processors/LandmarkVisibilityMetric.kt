/*
 * Averages a per-landmark visibility score over the landmarks that LandmarkVisibilityAccumulator
 * counts. It returns 0.0 when the frame has no landmarks or when none are counted.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import kotlin.jvm.internal.Ref

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class LandmarkVisibilityMetric: ExerciseAwareVisionMetric() {

    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        newHorizon: Boolean
    ): Double? {
        val noScore = 0.0
        if (input.status == VisionInputStatus.NO_LANDMARKS) {
            return noScore
        }
        // The Ref holders give the accumulator a mutable sum and count. The result is score
        // divided by total; for example, 6.0 over 8 gives 0.75.
        val score = Ref.DoubleRef()
        val total = Ref.IntRef()
        val points = input.landmarks
        points.forEachEntry(
            LandmarkVisibilityAccumulator(
                this,
                input,
                exercise,
                score,
                total
            )
        )
        if (total.element == 0) {
            return noScore
        }
        return score.element / total.element
    }

    companion object {
        const val ZERO = 0
    }
}
