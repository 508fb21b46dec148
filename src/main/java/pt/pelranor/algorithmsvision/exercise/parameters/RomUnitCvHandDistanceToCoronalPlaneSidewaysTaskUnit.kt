package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Evaluate Hand distance to a plane with an X-axis normal that contains the hip.
 * The more the hand is to the side of the body, the higher the result.
 */
class RomUnitCvHandDistanceToCoronalPlaneSidewaysTaskUnit(
        private val side: BodySide
): VisionRomAssessment() {

    override fun computeRom(
            packet: VisionMotionPacket,
            referencePacket: VisionMotionPacket?
    ): Angle {

        val wrist = packet.getLandmark(LandmarkName.WRIST)!!
        val hip = packet.getLandmark(LandmarkName.HIP)!!

        // The plane normal points to the measured side of the body.
        val distance = if (side == BodySide.RIGHT) {
            // Signed distance: positive when the wrist lies on the normal's side of the plane
            // through the hip.
            wrist.planeDistance(Vector3D.PLUS_X.planeEquation(hip))
        } else {
            wrist.planeDistance(Vector3D.MINUS_X.planeEquation(hip))
        }

        // The distance itself is returned as a degree value.
        return Angle.fromDegreesClamped(distance)
    }

}
