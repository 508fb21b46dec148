/*
 * Widens the horizontal extent stored on a HorizontalCenteringMetric, and is called once per
 * landmark entry with its name, side and possibly null landmark. Only non-null camera landmarks
 * that isSidewaysCrossed does not reject for this input and exercise are counted. Each one pushes
 * metric.minX down or metric.maxX up to its x, so the range builds up across calls on the shared
 * metric.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import app.util.functions.TriConsumer
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide
import pt.pelranor.algorithmsvision.vision.VisionInput

class HorizontalCenteringRangeUpdater(
    private val metric: HorizontalCenteringMetric,
    private val input: VisionInput,
    private val exercise: Exercise,
) : TriConsumer<LandmarkName, BodySide, Landmark?> {
    override fun accept(name: LandmarkName, side: BodySide, landmark: Landmark?) {
        if (landmark != null) {
            if (name.isACameraLandmark()) {
                if (!ExerciseAwareVisionMetric.isSidewaysCrossed(LandmarkWithSide(name, side), input, exercise)) {
                    if (landmark.x < metric.minX) {
                        metric.minX = landmark.x
                    }
                    // This is a separate check rather than an else branch, so that with bounds
                    // seeded at the infinities the first accepted x sets both minX and maxX.
                    if (landmark.x > metric.maxX) {
                        metric.maxX = landmark.x
                    }
                }
            }
        }
    }
}
