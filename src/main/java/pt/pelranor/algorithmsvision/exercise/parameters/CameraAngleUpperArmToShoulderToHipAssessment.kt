/*
 * Measures the signed angle between the camera-space upper-arm vector and the vector from the
 * shoulder landmark to the hip landmark. The angle is taken with a Z-axis normal whose direction
 * depends on the body side. The reference packet is ignored.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CameraAngleUpperArmToShoulderToHipAssessment(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        val vectorUpperArm = packet.getCameraLimbVector(LimbName.UPPER_ARM)
        val isRight = side == BodySide.RIGHT

        // RIGHT picks MINUS_Z; LEFT and any other BodySide value fall to PLUS_Z.
        val normalVector: Vector3D = if (isRight) {
            Vector3D.MINUS_Z
        } else {
            Vector3D.PLUS_Z
        }

        // Both landmarks are asserted with !!, so a packet missing either one throws
        // NullPointerException.
        val hipLandmark = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
        val shoulderLandmark = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        // The subtraction order makes this vector point from the shoulder to the hip.
        val shoulderToHipVector = hipLandmark - shoulderLandmark
        return vectorUpperArm.signedAngleInPlane(shoulderToHipVector, normalVector)
    }
}
