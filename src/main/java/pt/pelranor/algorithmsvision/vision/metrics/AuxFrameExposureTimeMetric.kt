/*
 * Reports the AUX_FRAME_EXPOSURE_TIME reading by returning input.getMetric for that tag as-is,
 * null included; the exercise argument and includeSupportingData flag play no part in the result.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

class AuxFrameExposureTimeMetric : VisionMetric {
    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        includeSupportingData: Boolean
    ): Double? {
        return input.getMetric(VisionMetadata.Tag.AUX_FRAME_EXPOSURE_TIME)
    }
}
