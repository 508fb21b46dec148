/*
 * Returns the FAR_GRADIENT value stored on the vision input as this metric, a plain lookup with no
 * dependence on the exercise or finished state.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

class FarGradientMetric : VisionMetric {

    override fun measure(input: VisionInput, exercise: Exercise, finished: Boolean): Double? {
        return input.getMetric(VisionMetadata.Tag.FAR_GRADIENT)
    }
}
