/*
 * Returns the FRAME_GRADIENT value recorded on the vision input as the metric, with no computation
 * and no use of the exercise or finished flag.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

class FrameGradientMetric : VisionMetric {

    override fun measure(input: VisionInput, exercise: Exercise, finished: Boolean): Double? {
        return input.getMetric(VisionMetadata.Tag.FRAME_GRADIENT)
    }
}
