/*
 * Reports the AUX_FRAME_FAR_GRADIENT reading by returning input.getMetric for that tag without
 * further work; a null from the input becomes the metric result, and other arguments are unused.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

class AuxFrameFarGradientMetric : VisionMetric {
    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        includeSupportingData: Boolean
    ): Double? {
        return input.getMetric(VisionMetadata.Tag.AUX_FRAME_FAR_GRADIENT)
    }
}
