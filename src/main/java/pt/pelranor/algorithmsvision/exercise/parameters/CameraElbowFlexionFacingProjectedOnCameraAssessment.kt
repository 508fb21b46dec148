/*
 * Returns the angle from the upper-arm camera vector to the forearm camera vector, computed with
 * signedAngleAround. The normal is a Z-axis vector whose direction is chosen by side. The
 * reference packet is unused.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Calculates the Camera-projected Elbow Flexion angle.
 *
 * It uses the signed angle between the upper arm and forearm camera vectors.
 */
class CameraElbowFlexionFacingProjectedOnCameraAssessment(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        val vectorUpperArm = packet.getCameraLimbVector(LimbName.UPPER_ARM)
        val vectorForearm = packet.getCameraLimbVector(LimbName.FOREARM)
        val isLeft = side == BodySide.LEFT

        // LEFT picks MINUS_Z and any other side picks PLUS_Z, the reverse of the upper-arm-to-hip
        // assessment, which picks MINUS_Z for RIGHT.
        val normalVector: Vector3D = if (isLeft) {
            Vector3D.MINUS_Z
        } else {
            Vector3D.PLUS_Z
        }

        // This differs from CameraElbowFlexionProjectedOnCameraAssessment only in calling
        // signedAngleAround instead of signedAngleInPlane.
        return vectorUpperArm.signedAngleAround(vectorForearm, normalVector)
    }
}
