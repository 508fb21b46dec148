/*
 * Gives the upper arm's camera-space signed angle in the X-Z plane. One of two opposite axis pairs
 * is chosen by comparing the z of the two camera shoulders and combining the result with the side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

//Shoulder flexion with belly down
class BellyDownShoulderFlexionUnit(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        refPacket: VisionMotionPacket?,
    ): Angle {
        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val shoulderOpposite = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        val shoulderZ = shoulder.z
        val shoulderOppositeZ = shoulderOpposite.z
        val upperArm = packet.getCameraLimbVector(LimbName.UPPER_ARM)
        // The first pair is used when shoulder z exceeds the opposite shoulder z for RIGHT, or
        // does not exceed it for LEFT. Example: shoulder z 0.3 and opposite z 0.1 give minus-X
        // with plus-Z for RIGHT, and plus-X with minus-Z for LEFT.
        return if((shoulderZ > shoulderOppositeZ) == (side == BodySide.RIGHT)) upperArm.signedAngleInPlane(Vector3D.MINUS_X, Vector3D.PLUS_Z)
            else upperArm.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.MINUS_Z)
    }

}
