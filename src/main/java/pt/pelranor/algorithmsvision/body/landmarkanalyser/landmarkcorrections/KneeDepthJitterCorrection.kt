/*
 * Smooths caller-chosen landmarks with caller-supplied tuning. The knee's z coordinate is used as
 * the rom in place of a measured angle, so faster depth changes produce heavier smoothing.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

class KneeDepthJitterCorrection(
    type: Type,
    mirrorSides: Boolean,
    smoothingTime: Double,
    romGain: Double,
    maxRom: Double,
    names: Array<LandmarkName>
) :
    JitterCorrection(type, mirrorSides, smoothingTime, romGain, maxRom, *names) {
    // Uses the knee depth, clamped to [-360, 360], as the rom
    override fun computeRom(input: VisionInput, bodySide: BodySide): Angle {
        // The z value is read as degrees. For example, z = 500 becomes 360, while z = -12 stays
        // -12. The !! throws if the knee landmark is missing.
        val romValue: Double = input.getLandmark(LandmarkName.KNEE, bodySide)!!.z
            .let {
                if (it > 360) {
                    360.0
                } else if (it < -360) {
                    -360.0
                } else {
                    it
                }
            }

        return Angle.fromDegrees(romValue)
    }
}
