/*
 * Tracks the lowest and highest x of the qualifying landmarks in two AtomicRef holders supplied by
 * the caller, not on the metric. Each accept call skips null entries, names that are not camera
 * landmarks and landmarks that isSidewaysCrossed flags for this input and exercise. It then
 * compares x against the current holder values.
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

class InstantHorizontalRangeUpdater(
    metric: InstantHorizontalCenteringMetric,
    private val input: VisionInput,
    private val exercise: Exercise,
    private val minHolder: AtomicRef<Double>,
    private val maxHolder: AtomicRef<Double>
) : TriConsumer<LandmarkName, BodySide, Landmark?> {
    override fun accept(name: LandmarkName, side: BodySide, landmark: Landmark?) {
        if (landmark != null) {
            if (name.isACameraLandmark()) {
                if (!ExerciseAwareVisionMetric.isSidewaysCrossed(LandmarkWithSide(name, side), input, exercise)) {
                    // The holders need starting values that any x can beat, such as positive and
                    // negative infinity, or the range never moves.
                    if (landmark.x < minHolder.value) {
                        minHolder.value = landmark.x
                    }
                    if (landmark.x > maxHolder.value) {
                        maxHolder.value = landmark.x
                    }
                }
            }
        }
    }
}
