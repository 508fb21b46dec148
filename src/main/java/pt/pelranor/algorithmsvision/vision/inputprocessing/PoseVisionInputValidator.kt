/*
 * Holds what the processor checks a frame against: the camera and world models current when it was
 * built, their landmark counts, and the last standing frame's camera landmarks, which the
 * processor reads and overwrites during its stillness check. The companion shares the standing
 * angle thresholds and the four camera joint names used for the facing check.
 */
package pt.pelranor.algorithmsvision.vision.inputprocessing

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName

internal class PoseVisionInputValidator(cameraLandmarkModel: LandmarkModel, worldLandmarkModel: LandmarkModel) {
    val cameraModel = cameraLandmarkModel
    val worldModel = worldLandmarkModel
    val cameraLandmarkCount = cameraLandmarkModel.landmarks.size
    val worldLandmarkCount = worldLandmarkModel.landmarks.size

    /**
     * Null until the first standing frame; each new validator starts at null.
     */
    var previousLandmarks: List<Landmark>? = null


    companion object {
        /**
         * The minimum angle for someone to be considered standing
         */
        val trunkThreshold = Angle.fromDegrees(140.0)
        /**
         * Same 140 degrees as the trunk, measured from +Y by the processor.
         */
        val thighThreshold = Angle.fromDegrees(140.0)
        val shinThreshold = Angle.fromDegrees(140.0)

        /**
         * The processor looks up each of these names on both sides, so the camera model must
         * define both.
         */
        val cameraLandmarkNames = HashSet<LandmarkName>().apply {
            add(LandmarkName.CAMERA_SHOULDER)
            add(LandmarkName.CAMERA_HIP)
            add(LandmarkName.CAMERA_KNEE)
            add(LandmarkName.CAMERA_ANKLE)
        }
    }
}
