/*
 * Measures seated knee extension. Both leg segments are angled from +Y in a plane whose second
 * axis is perpendicular to −Y and to one upper leg. When the ankle is higher than the opposite
 * ankle the result is forced to 0; otherwise it depends on the upper leg angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 * Knee extension measured in the plane set by the upper leg nearer to the camera.
 */
class RomUnitOpticalSittingKneeExtension : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val hip = packet.getLandmark(LandmarkName.HIP)!!
        val oHip = packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!

        val ll = packet.getLimbVector(LimbName.LOWER_LEG)
        val ul = packet.getLimbVector(LimbName.UPPER_LEG)
        // The plane's upper leg switches to the opposite one when HIP has the greater z, but
        // ulAngle below always measures UPPER_LEG.
        val ulVec = if (hip.z > oHip.z) packet.getLimbVector(LimbName.OPPOSITE_UPPER_LEG) else ul

        // If the chosen upper leg lies along Y, this cross product is zero.
        val upVec = Vector3D.MINUS_Y.cross(ulVec)

        val ulAngle = Angle.fromDegrees(ul.signedAngleInPlane(Vector3D.PLUS_Y, upVec).degrees)
        val llAngle = Angle.fromDegrees(ll.signedAngleInPlane(Vector3D.PLUS_Y, upVec).degrees)

        val ankle = packet.getLandmark(LandmarkName.ANKLE)!!
        val oAnkle = packet.getLandmark(LandmarkName.OPPOSITE_ANKLE)!!

        // The ankle check comes first, so it overrides both angle cases; a y difference of exactly
        // 0 does not return 0.
        return when {
            // Ankle higher than the opposite one.
            ankle.y - oAnkle.y > 0.0 -> Angle.fromDegrees(0.0)
            ulAngle.isLessThan(Angle.DEGREES_90) -> {
                // For example, an upper leg at 60 and a lower leg at 120 give 120 − 60 + 90 = 150,
                // then pass through wrapBelow(180). At 90 or more, the lower leg angle is returned
                // alone.
                llAngle.minus(ulAngle).plus(Angle.DEGREES_90).wrapBelow(Angle.DEGREES_180)
            }
            else -> llAngle
        }
    }
}
