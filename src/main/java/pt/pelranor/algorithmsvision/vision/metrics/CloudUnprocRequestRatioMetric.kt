/*
 * Returns the CLOUD_UNPROC_REQUEST_RATIO value taken from the vision input with no computation or
 * aggregation; the exercise and finished arguments are not read.
 */
package pt.pelranor.algorithmsvision.vision.metrics

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import pt.pelranor.algorithmsvision.vision.metrics.processors.VisionMetric

class CloudUnprocRequestRatioMetric : VisionMetric {

    override fun measure(input: VisionInput, exercise: Exercise, finished: Boolean): Double? {
        return input.getMetric(VisionMetadata.Tag.CLOUD_UNPROC_REQUEST_RATIO)
    }
}
