/*
 * Measures the mean landmark movement per counted landmark, using earlier inputs kept in window.
 * JitterCounter receives this instance together with the running sum and count.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import kotlinx.atomicfu.atomic

import app.metrics4.BoundedRecentQueue

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class JitterMetric: ExerciseAwareVisionMetric() {

    val window = BoundedRecentQueue<VisionInput>()

    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        newHorizon: Boolean
    ): Double? {
        if (input.status == VisionInputStatus.NO_LANDMARKS) {
            // A frame without landmarks empties the window, so measuring starts over.
            window.items.clear()
            return null
        }
        // Until the window holds exactly two inputs, the frame is only stored and the result is
        // null.
        if (window.items.size != 2) {
            window.add(input)
            return null
        }
        try {
            val totalMovement = atomic(0.0)
            val totalCount = atomic(0)
            val landmarks = input.landmarks
            landmarks.forEachEntry(
                JitterCounter(
                    this,
                    input,
                    exercise,
                    totalMovement,
                    totalCount
                )
            )
            if (totalCount.value == ZERO) {
                return null
            }
            return totalMovement.value / totalCount.value
        }
        finally {
            window.add(input)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
