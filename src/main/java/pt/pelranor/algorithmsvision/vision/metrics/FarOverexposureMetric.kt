/*
 * Exposes the FAR_OVEREXPOSURE value of the vision input as a metric reading, taken directly from
 * the input without using the exercise or finished flag.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

class FarOverexposureMetric : VisionMetric {

    override fun measure(input: VisionInput, exercise: Exercise, finished: Boolean): Double? {
        return input.getMetric(VisionMetadata.Tag.FAR_OVEREXPOSURE)
    }
}
