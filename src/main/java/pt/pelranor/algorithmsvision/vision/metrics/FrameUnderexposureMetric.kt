/*
 * Reads the FRAME_UNDEREXPOSURE tag from the vision input and returns it directly as the metric,
 * independent of which exercise runs or whether it finished.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

class FrameUnderexposureMetric : VisionMetric {

    override fun measure(input: VisionInput, exercise: Exercise, finished: Boolean): Double? {
        return input.getMetric(VisionMetadata.Tag.FRAME_UNDEREXPOSURE)
    }
}
