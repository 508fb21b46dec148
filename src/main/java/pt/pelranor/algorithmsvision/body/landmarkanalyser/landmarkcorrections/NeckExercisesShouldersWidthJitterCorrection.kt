/*
 * Configures JitterCorrection with fixed arguments and the camera shoulder and hip landmarks, and
 * supplies the shoulders-chest width from RomTask as the angle the base class obtains through
 * computeRom.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

class NeckExercisesShouldersWidthJitterCorrection(
    jitterCorrectionType: JitterCorrection.Type,
) : JitterCorrection(
    jitterCorrectionType, false,
    0.7,
    0.5,
    2.0,
    LandmarkName.CAMERA_SHOULDER,
    LandmarkName.CAMERA_HIP,
) {
    override fun computeRom(input: VisionInput, bodySide: BodySide): Angle {
        return RomTask.SHOULDERS_CHEST_WIDTH.getRom(input, bodySide)
    }
}
