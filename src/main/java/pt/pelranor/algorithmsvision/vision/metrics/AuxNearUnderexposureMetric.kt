/*
 * Hands back the input's AUX_FRAME_NEAR_UNDEREXPOSURE metadata value on every frame, with nothing
 * accumulated; the exercise and the finished flag have no effect on it.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

class AuxNearUnderexposureMetric : VisionMetric {
    override fun measure(input: VisionInput, exercise: Exercise, finished: Boolean): Double? {
        return input.getMetric(VisionMetadata.Tag.AUX_FRAME_NEAR_UNDEREXPOSURE)
    }
}
