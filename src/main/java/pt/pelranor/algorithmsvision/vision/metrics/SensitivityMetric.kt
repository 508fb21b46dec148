/*
 * Reports the SENSITIVITY reading by returning input.getMetric for that tag directly, nullable
 * result included, and ignores both the exercise argument and the includeSupportingData flag
 * entirely.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

class SensitivityMetric : VisionMetric {
    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        includeSupportingData: Boolean
    ): Double? {
        return input.getMetric(VisionMetadata.Tag.SENSITIVITY)
    }
}
