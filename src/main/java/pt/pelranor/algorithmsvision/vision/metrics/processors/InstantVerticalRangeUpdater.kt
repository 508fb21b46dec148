/*
 * Applies the same filtering as the horizontal updaters to the vertical axis, comparing each
 * accepted landmark's y against two caller-supplied AtomicRef holders. It lowers the minimum or
 * raises the maximum. Null landmarks, names that are not camera landmarks and landmarks that
 * isSidewaysCrossed reports for this input and exercise leave both holders untouched.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import app.util.functions.TriConsumer
import kotlinx.atomicfu.AtomicRef
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide
import pt.pelranor.algorithmsvision.vision.VisionInput

class InstantVerticalRangeUpdater(
    instantVerticalCenteringMetric: InstantVerticalCenteringMetric,
    private val input: VisionInput,
    private val exercise: Exercise,
    private val minHolder: AtomicRef<Double>,
    private val maxHolder: AtomicRef<Double>,
) : TriConsumer<LandmarkName, BodySide, Landmark?> {
    override fun accept(name: LandmarkName, side: BodySide, landmark: Landmark?) {
        if (landmark != null) {
            if (name.isACameraLandmark()) {
                if (!ExerciseAwareVisionMetric.isSidewaysCrossed(LandmarkWithSide(name, side), input, exercise)) {
                    // Both checks run for every point, so with holders seeded at the infinities a
                    // first accepted y of 0.4 becomes both min and max, giving the range 0.4..0.4.
                    if (landmark.y < minHolder.value) {
                        minHolder.value = landmark.y
                    }
                    if (landmark.y > maxHolder.value) {
                        maxHolder.value = landmark.y
                    }
                }
            }
        }
    }
}
