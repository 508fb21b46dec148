package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

/**
 * Jitter correction of the shank landmarks, based on the sideways knee flexion with the upper leg
 * closer to the camera.
 */
class KneeFlexionShankJitterWithVisibleLeg(
    jitterType: JitterCorrection.Type,
    mirrorSides: Boolean
) :
    JitterCorrection(
        jitterType,
        mirrorSides,
        arrayOf(
            LandmarkName.ANKLE,
            LandmarkName.HEEL,
            LandmarkName.FOOT_INDEX,
            LandmarkName.CAMERA_ANKLE,
            LandmarkName.CAMERA_HEEL,
            LandmarkName.CAMERA_FOOT_INDEX
        )
    ) {
    /**
     * Uses the same landmarks and default parameters as KneeFlexionShankJitterCorrection, but is
     * driven by knee flexion measured with the upper leg closer to the camera.
     */
    override fun computeRom(input: VisionInput, bodySide: BodySide): Angle {
            return RomTask.KNEE_FLEXION_SIDEWAYS_WITH_UPPER_LEG_CLOSER_TO_CAMERA
                .getRom(input, bodySide)
    }
}
