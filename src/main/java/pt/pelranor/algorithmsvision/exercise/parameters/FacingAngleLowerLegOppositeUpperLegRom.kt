package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import response.AngleConversions
import kotlin.math.abs

/**
 * Measured from the ratio of the projected lower leg to the projected opposite lower leg, using only the camera
 * perpendicular projection.
 *
 * Falls back to 90 degrees when the ankle presence is much lower than the opposite ankle presence.
 */
class FacingAngleLowerLegOppositeUpperLegRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val lowerLegZ = packet.getCameraLimbVector(LimbName.LOWER_LEG).toVector2D().y
        val upperLegZ = packet.getCameraLimbVector(LimbName.OPPOSITE_LOWER_LEG).toVector2D().y
        // This holds a presence difference, not a boolean. At or below -0.3 it means the ankle is
        // much less present than the opposite ankle.
        val isAnkleVisible = packet.getLandmark(LandmarkName.ANKLE)!!.presence -
                packet.getLandmark(LandmarkName.OPPOSITE_ANKLE)!!.presence
        // abs removes the direction of each leg. A zero opposite y over a nonzero y gives
        // infinity, which the next check returns as zero degrees.
        val ratio = abs(lowerLegZ / upperLegZ)
        if (ratio >= 1) {
            return Angle.fromDegrees(0.0)
        }
        // A short projected leg with a poorly seen ankle is reported as 90 degrees instead of
        // converting the ratio.
        if (ratio < 0.3f && isAnkleVisible <= -0.3f) {
            return Angle.fromDegrees(90.0)
        }

        val camAnkle = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        val camKnee = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
        // An ankle y smaller than the knee y, or a ratio under 0.1, is also reported as 90
        // degrees.
        if (camAnkle.y < camKnee.y || ratio < 0.1) {
            return Angle.fromDegrees(90.0)
        }

        return AngleConversions.ratioToAngle(ratio)
    }


}
