/*
 * Smooths the knee, ankle, heel and foot index landmarks, plain and camera, driven by the leg
 * double segment's verticality. It uses JitterCorrection's default tuning of 0.35, 0.15 and 2.0.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

/**
 * Jitter correction of the lower leg landmarks, based on the verticality of the leg double segment.
 */
class HipFlexionDoubleSegmentJitterCorrection(
    jitterCorrectionType: Type,
    mirrorSides: Boolean
) : JitterCorrection(jitterCorrectionType,
    mirrorSides,
    arrayOf(
        LandmarkName.KNEE,
        LandmarkName.ANKLE,
        LandmarkName.HEEL,
        LandmarkName.FOOT_INDEX,
        LandmarkName.CAMERA_KNEE,
        LandmarkName.CAMERA_ANKLE,
        LandmarkName.CAMERA_HEEL,
        LandmarkName.CAMERA_FOOT_INDEX)
) {
    override fun computeRom(
        input: VisionInput,
        bodySide: BodySide
    ): Angle {
        // JitterCorrection calls this before and after smoothing, so the stored rom reflects the
        // corrected landmarks.
        return RomTask.LEG_DOUBLE_SEGMENT_VERTICALITY.getRom(input, bodySide)
    }
}
