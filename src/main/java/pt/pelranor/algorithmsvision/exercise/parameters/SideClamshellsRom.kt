/*
 * Measures the camera-space upper-leg vector against PLUS_Y and subtracts 90 degrees, so a signed
 * angle of 90 degrees reports as 0. LEFT uses MINUS_Z as the plane axis, and every other BodySide
 * uses PLUS_Z.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class SideClamshellsRom(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, otherPacket: VisionMotionPacket?): Angle {
        return if (side == BodySide.LEFT) {
            val upperLegLimb = packet.getCameraLimbVector(LimbName.UPPER_LEG)
            // Example: a measured 120 degrees returns 30, and a measured 45 degrees returns -45.
            upperLegLimb.signedAngleInPlane(
                Vector3D.PLUS_Y,
                Vector3D.MINUS_Z
            ).minus(Angle.DEGREES_90)
        } else {
            val upperLegLimb = packet.getCameraLimbVector(LimbName.UPPER_LEG)
            upperLegLimb.signedAngleInPlane(
                Vector3D.PLUS_Y,
                Vector3D.PLUS_Z
            ).minus(Angle.DEGREES_90)
        }
    }
}
