/*
 * Builds an axis from this side's shoulder-hip midpoint to the opposite side's, and crosses the
 * hip-to-shoulder midpoint direction with it. It returns that product's signed angle against
 * PLUS_Y. Every side other than RIGHT negates the product first.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CV_FOUR_POINT_TORSO_FRONT_BACK_INCLINATION(
    val side: BodySide,
) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle
    {
        val ps = LandmarkName.SHOULDER
        val aLand = packet.getLandmark(ps)!!
        val pHip = LandmarkName.HIP
        val bLand = packet.getLandmark(pHip)!!
        val a = bLand.midpoint(aLand)
        val a2Land = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        val b2Land = packet.getLandmark(LandmarkName.OPPOSITE_HIP)!!
        val a2 = b2Land.midpoint(a2Land)

        val axis = a2.minus(a)
        val shoulder = packet.getMidpoint(ps)
        val hip = packet.getMidpoint(pHip)
        val facingDirection = shoulder.minus(hip)

        // Operand order matters: axis × facingDirection points the opposite way and would flip the
        // sign of every result.
        val rotServer = facingDirection.cross(axis)

        // Only this side's shoulder and hip x choose the plane argument: PLUS_Z when the
        // shoulder's x exceeds the hip's x, and MINUS_Z otherwise.
        val baseSide = when (aLand.x > bLand.x) {
            true -> Vector3D.PLUS_Z
            false -> Vector3D.MINUS_Z
        }

        return when (side == BodySide.RIGHT) {
            true -> rotServer.signedAngleInPlane(Vector3D.PLUS_Y, baseSide)
            false -> rotServer.negated()
                .signedAngleInPlane(Vector3D.PLUS_Y, baseSide)
        }
    }
}
