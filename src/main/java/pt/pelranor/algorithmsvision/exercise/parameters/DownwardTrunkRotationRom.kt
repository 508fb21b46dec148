/*
 * Measures downward trunk rotation as a signed angle. The trunk axis is crossed with a line
 * joining the shoulder-hip midpoints of both sides, and that normal is measured against world +Y.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * For trunk rotation downwards
 */
class DownwardTrunkRotationRom(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // This local shadows the constructor's side and holds the shoulder landmark. The body side
        // is read below as this.side.
        val side = packet.getLandmark(LandmarkName.SHOULDER)!!
        val hip = packet.getLandmark(LandmarkName.HIP)!!
        val hipVector = hip.midpoint(side)
        val oppositeSide = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        val oppositeHip = packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!
        val oppositeSideVector = (oppositeHip.midpoint(oppositeSide)) - hipVector

        val shoulders = (packet.getMidpoint(LandmarkName.SHOULDER) - packet.getMidpoint(LandmarkName.HIP))
        val vectorCurve = (shoulders.cross(oppositeSideVector))

        // A shoulder x greater than the hip x, for example 0.6 against 0.5, picks MINUS_X;
        // otherwise PLUS_X is used.
        val referenceDirection = if (side.x > hip.x) Vector3D.MINUS_X else Vector3D.PLUS_X
        return when (this.side) {
            // Any side other than RIGHT measures the negated normal, which flips the sign of the
            // result.
            BodySide.RIGHT -> vectorCurve.signedAngleInPlane(Vector3D.PLUS_Y, referenceDirection)
            else -> vectorCurve.negated().signedAngleInPlane(Vector3D.PLUS_Y, referenceDirection)
        }
    }
}
