/*
 * Reports the NEAR_UNDEREXPOSURE reading by returning input.getMetric for that tag unchanged, so a
 * missing value comes back as null; the exercise and includeSupportingData flag are ignored.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

class NearUnderexposureMetric : VisionMetric {
    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        includeSupportingData: Boolean
    ): Double? {
        return input.getMetric(VisionMetadata.Tag.NEAR_UNDEREXPOSURE)
    }
}
