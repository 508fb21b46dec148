/*
 * Averages the tracker scores of the input's inferences, counting a missing trackerScore as 0.0.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class TrackerConfidenceScore: VisionMetric {

    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        newHorizon: Boolean
    ): Double? {
        val noScore = 0.0
        val noInference = 0.0
        // No landmarks and no inferences both return 0.0, so average() is only called on a
        // non-empty list.
        if (input.status == VisionInputStatus.NO_LANDMARKS) { return noScore }
        val inferences = input.inferences
        if (inferences.isNullOrEmpty()) { return noInference }
        val confidences = inferences
            .map { (it.trackerScore ?: noInference).toDouble() }
        if (confidences.isNotEmpty()) {
            return confidences.average()
        }
        else { return noInference }
    }
}
