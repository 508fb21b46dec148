/*
 * Jitter correction for SHOULDER and CAMERA_SHOULDER that measures motion through
 * RomTask.SHOULDERS_TO_CHEST_RATIO_2D; the type comes from the caller and the other settings are
 * fixed constants passed to JitterCorrection.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

class Shoulders2DRotationJitterCorrection(jitterCorrectionType: JitterCorrection.Type):JitterCorrection(jitterCorrectionType,false, 3.0, 2.0,10.0, LandmarkName.SHOULDER,
    LandmarkName.CAMERA_SHOULDER) {
    override fun computeRom(input: VisionInput, bodySide: BodySide): Angle {
        return RomTask.SHOULDERS_TO_CHEST_RATIO_2D.getRom(input, bodySide)
    }
}
