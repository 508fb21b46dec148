/*
 * Grows a bounding box on a ScreenOccupationMetric by tracking minX, maxX, minY and maxY over
 * every qualifying landmark passed in. Filtering matches the other range updaters: only non-null
 * camera landmarks that isSidewaysCrossed does not flag are counted. The box keeps growing across
 * calls on the same metric until its fields are reset.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import app.util.functions.TriConsumer
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide
import pt.pelranor.algorithmsvision.vision.VisionInput

class ScreenOccupationRangeUpdater(
    private val metric: ScreenOccupationMetric,
    private val input: VisionInput,
    private val exercise: Exercise
) : TriConsumer<LandmarkName, BodySide, Landmark?> {

    override fun accept(name: LandmarkName, side: BodySide, landmark: Landmark?) {

        if (landmark != null) {
            if (name.isACameraLandmark()) {
                if (!ExerciseAwareVisionMetric.isSidewaysCrossed(LandmarkWithSide(name, side), input, exercise)) {
                    if (landmark.x < metric.minX) {
                        metric.minX = landmark.x
                    }
                    if (landmark.x > metric.maxX) {
                        metric.maxX = landmark.x
                    }
                    // The x and y axes are handled independently, so a point at (0.1, 0.9) can set
                    // both minX and maxY in the same call.
                    if (landmark.y < metric.minY) {
                        metric.minY = landmark.y
                    }
                    if (landmark.y > metric.maxY) {
                        metric.maxY = landmark.y
                    }
                }
            }
        }
    }

}
