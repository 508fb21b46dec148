/*
 * Measures a signed angle of the arm as the camera sees it. The relation between CAMERA_SHOULDER
 * and the wrist from landmarkRelation is compared with the camera chest vector, in a plane whose
 * axis is chosen by body side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class FacingAngleCamFullArmRom(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val wrist = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!
        val forearm = packet.landmarkRelation(LandmarkName.CAMERA_SHOULDER, wrist)
        // Reversing the axis for LEFT reverses the sign of the result.
        val referenceDirection = if (side == BodySide.LEFT) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        val referenceVector = packet.getCameraLimbVector(LimbName.CHEST)
        return forearm.signedAngleInPlane(referenceVector, referenceDirection)
    }
}
