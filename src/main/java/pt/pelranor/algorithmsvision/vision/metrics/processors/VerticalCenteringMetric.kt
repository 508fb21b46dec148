/*
 * Measures how far the body's vertical midpoint sits from the frame centre. measure scans every
 * landmark of the input and widens minValue and maxValue across calls. Only when calculate is true
 * does it turn the accumulated range into a result and reset the range, so several frames can be
 * pooled before one value is produced.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class VerticalCenteringMetric() : ExerciseAwareVisionMetric() {

    /**
     * The bounds are seeded at the infinities so the first accepted y sets both, and they return
     * to these seeds after each calculation.
     */
    var minValue = Double.POSITIVE_INFINITY
    var maxValue = Double.NEGATIVE_INFINITY

    override fun measure(input: VisionInput, exercise: Exercise, calculate: Boolean): Double? {
        // Returning here, before the range is touched, means a frame with no landmarks neither
        // widens the range nor triggers a calculation.
        if (input.status == VisionInputStatus.NO_LANDMARKS) {
            return null
        }
        input.landmarks.forEachEntry { name, side, landmark ->
            if (landmark != null) {
                if (name.isACameraLandmark()) {
                    if (!isSidewaysCrossed(LandmarkWithSide(name, side), input, exercise)) {
                        if (landmark.y < minValue) {
                            minValue = landmark.y
                        }
                        if (landmark.y > maxValue) {
                            maxValue = landmark.y
                        }
                    }
                }
            }
        }
        if (calculate) {
            // The minimum stays above the maximum only while both are still at their seeds,
            // meaning no landmark has qualified since the last reset.
            if (minValue > maxValue) return null
            // value between -0.5 and 0.5, 0 is balanced
            val value = (maxValue + minValue) * input.scaleX / 2.0 - 0.5
            minValue = Double.POSITIVE_INFINITY
            maxValue = Double.NEGATIVE_INFINITY

            return value
        }
        // With calculate false the frame only feeds the range.
        return null
    }
}
