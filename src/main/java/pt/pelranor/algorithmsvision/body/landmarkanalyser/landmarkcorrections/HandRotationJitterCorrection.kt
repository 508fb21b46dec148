/*
 * Smooths every hand landmark with JitterCorrection, driven by the hand facing angle. It uses a
 * longer smoothing time (0.55), lower rom gain (0.1) and lower cap (1.0) than the
 * short-constructor defaults.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

/**
 * A jitter correction that can correct jittering in the rotation of the hands.
 */
class HandRotationJitterCorrection(jitterCorrectionType: Type) : JitterCorrection(
    jitterCorrectionType,
    false,
    0.55,
    0.1,
    1.0,
    *LandmarkName.entries.filter { it.limbName == LimbName.HAND }.toTypedArray()
) {
    override fun computeRom(
        input: VisionInput,
        bodySide: BodySide
    ): Angle {
        return RomTask.CV_FACING_ANGLE_CAM_PINKIE_BASE_INDEX_BASE_WORLDX_WORLDXY.getRom(input, bodySide)
    }
}
