/*
 * Base for metrics that also use the exercise. It provides isSidewaysCrossed, which flags
 * landmarks by session type and, for sideways exercises, by comparing a landmark's presence with
 * its opposite side.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.exercise.parameters.MemberOrientation
import pt.pelranor.algorithmsvision.exercise.parameters.SessionType
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.LandmarkWithSide
import pt.pelranor.algorithmsvision.vision.VisionInput

abstract class ExerciseAwareVisionMetric: VisionMetric {

    companion object {
        val cameraLandmarks = listOf(
            LandmarkName.CAMERA_HIP,
            LandmarkName.CAMERA_KNEE,
            LandmarkName.CAMERA_ANKLE,
            LandmarkName.CAMERA_HEEL,
            LandmarkName.CAMERA_FOOT_INDEX
        )
        /**
         * Returns true for any cameraLandmarks entry in a COMPUTER_VISION_UPPER_BODY session.
         * Otherwise it can be true only for a LEFT or RIGHT landmark in a SIDEWAYS exercise, and
         * then only when that landmark differs from its opposite side and has lower presence (e.g.
         * 0.4 against 0.9). Every other case returns false.
         */
        fun isSidewaysCrossed(
            side: LandmarkWithSide,
            visionInput: VisionInput,
            exercise: Exercise
        )
        : Boolean {
            val name = side.landmarkName
            val side = side.bodySide
            val task = exercise.info
            return if (
                task.sessionType == SessionType.COMPUTER_VISION_UPPER_BODY &&
                cameraLandmarks.contains(name)
            ) { true }
            else {
                if ((side == BodySide.LEFT || side == BodySide.RIGHT) &&
                    task.memberOrientation == MemberOrientation.SIDEWAYS) {
                    val landmarks = visionInput.landmarks.filterByFirstKey(name)
                    // Both sides must exist in the filtered map, or !! throws.
                    val currentSide = landmarks[side]!!
                    val oppositeSide = landmarks[side.opposite]!!
                    return !currentSide.equals(oppositeSide) &&
                            currentSide.presence < oppositeSide.presence
                }
                false
            }
        }
    }
}
