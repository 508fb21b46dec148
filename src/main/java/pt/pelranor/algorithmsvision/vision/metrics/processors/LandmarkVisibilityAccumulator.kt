/*
 * Sums the presence score of each qualifying landmark into a DoubleRef and counts those landmarks
 * in an IntRef, both owned by the caller, so mean presence is sum divided by count. Null
 * landmarks, names that are not camera landmarks and landmarks that isSidewaysCrossed rejects add
 * nothing to either holder.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import app.util.functions.TriConsumer
import kotlin.jvm.internal.Ref.DoubleRef
import kotlin.jvm.internal.Ref.IntRef
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide
import pt.pelranor.algorithmsvision.vision.VisionInput

class LandmarkVisibilityAccumulator(
    visionMetric: LandmarkVisibilityMetric,
    private val input: VisionInput,
    private val exercise: Exercise,
    private val sumHolder: DoubleRef,
    private val countHolder: IntRef,
) : TriConsumer<LandmarkName, BodySide, Landmark?> {
    override fun accept(name: LandmarkName, side: BodySide, landmark: Landmark?) {
        if (landmark != null) {
            if (name.isACameraLandmark()) {
                if (!ExerciseAwareVisionMetric.isSidewaysCrossed(LandmarkWithSide(name, side), input, exercise)) {
                    // Sum and count move together. With no qualifying landmark the count stays 0,
                    // so any mean taken from them has to guard against dividing by zero.
                    sumHolder.element += landmark.presence
                    countHolder.element++
                }
            }
        }
    }
}
