/*
 * Averages the detector scores of the input's inferences as a Double, counting a missing
 * detectorScore as 0.0.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class DetectorConfidenceScore: VisionMetric {

    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        newHorizon: Boolean
    ): Double? {
        val noScore = 0.0
        if (input.status == VisionInputStatus.NO_LANDMARKS) { return noScore }
        // No landmarks and no inferences both score 0.0, so the average never runs on an empty
        // list.
        if (input.inferences.isNullOrEmpty()) { return noScore }
        return input.inferences
            ?.map { (it.detectorScore ?: noScore).toDouble() }
            ?.average()
    }
}
