package pt.pelranor.algorithmsvision.vision.metrics.processors

import kotlin.math.abs
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

/**
 * Sway of the body over its feet: the mean horizontal distance in the image between the mid-hip
 * and mid-ankle points over the frames since the last calculation. Null when no frame had both.
 */
class BalanceMetric : VisionMetric {
    private var sum = 0.0
    private var count = 0

    override fun measure(input: VisionInput, exercise: Exercise, calculate: Boolean): Double? {
        if (input.status != VisionInputStatus.NO_LANDMARKS) {
            val hips = midX(input, LandmarkName.CAMERA_HIP)
            val ankles = midX(input, LandmarkName.CAMERA_ANKLE)
            if (hips != null && ankles != null) {
                sum += abs(hips - ankles)
                count++
            }
        }
        if (!calculate) return null
        val output = if (count == 0) null else sum / count
        sum = 0.0
        count = 0
        return output
    }

    private fun midX(input: VisionInput, name: LandmarkName): Double? {
        val left = input.getLandmark(name, BodySide.LEFT) ?: return null
        val right = input.getLandmark(name, BodySide.RIGHT) ?: return null
        return (left.x + right.x) / 2
    }
}
