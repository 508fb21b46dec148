/*
 * Reports the NEAR_LUMINANCE reading by returning input.getMetric for that tag with no
 * computation, null passing through; neither the exercise nor the supporting-data flag is
 * consulted.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

class NearLuminanceMetric : VisionMetric {
    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        includeSupportingData: Boolean
    ): Double? {
        return input.getMetric(VisionMetadata.Tag.NEAR_LUMINANCE)
    }
}
