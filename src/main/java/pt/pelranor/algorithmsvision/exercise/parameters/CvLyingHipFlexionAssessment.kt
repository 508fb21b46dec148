/*
 * Measures hip flexion as the signed angle from the camera upper-leg vector to a horizontal X
 * axis. The axis and its plane direction are chosen from the lying direction and the assessed
 * side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvLyingHipFlexionAssessment(private val side: BodySide) :
    VisionRomAssessment() {

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        // Collect data
        val shoulderZ = currentPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.z
        val oppositeShoulderZ = currentPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!.z
        val upperLeg = currentPacket.getCameraLimbVector(LimbName.UPPER_LEG)

        // Compute
        // Reference axes flip with the lying direction and the assessed side
        val result = if ((shoulderZ > oppositeShoulderZ) == (side == BodySide.RIGHT)) {
            upperLeg.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.PLUS_Z)
        } else {
            upperLeg.signedAngleInPlane(Vector3D.MINUS_X, Vector3D.MINUS_Z)
        }

        return result
    }
}
