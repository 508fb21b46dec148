/*
 * Reads horizontal abduction from the upper arm vector, measured as a signed angle in a plane
 * whose axes are chosen for each frame, then shifted by 90 degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

/**
 * Horizontal abduction while the camera faces sideways to the user.
 */
class ShoulderHorizontalAbductionSidewaysAssessment(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val shoulder = packet.getSymmetricVector(LandmarkName.SHOULDER)
        val armVector = packet.getLimbVector(LimbName.UPPER_ARM)
        // RIGHT measures toward PLUS_Y and LEFT toward MINUS_Y.
        val lx = if (side == BodySide.RIGHT) Vector3D.PLUS_Y else Vector3D.MINUS_Y
        // The depth axis follows the sign of the shoulder vector's z, so the plane flips with it.
        // A z of exactly 0 picks PLUS_Z.
        val lz = if (shoulder.z < 0) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        return armVector.signedAngleInPlane(lz, lx) + Angle.DEGREES_90
    }
}
