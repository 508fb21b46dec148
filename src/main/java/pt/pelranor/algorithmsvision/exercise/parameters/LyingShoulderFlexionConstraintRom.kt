/*
 * Measures the angle between the shoulder-to-elbow vector and the Z axis. It picks +Z or -Z by
 * comparing the depth of the two shoulders.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class LyingShoulderFlexionConstraintRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        val shoulderTheta = packet.getLandmark(LandmarkName.SHOULDER)!!
        val shoulderPhi = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        // Shoulder and opposite shoulder indicate if the person is looking right or left.
        val elbowToShoulder = packet.getLandmark(LandmarkName.ELBOW)!!.minus(shoulderTheta)
        // +Z is used only when SHOULDER z is strictly smaller than OPPOSITE_SHOULDER z, so equal
        // depths take -Z. The vector is elbow minus shoulder.
        val lookingRight = shoulderTheta.z < shoulderPhi.z
        return if (lookingRight) elbowToShoulder.angleTo(Vector3D.PLUS_Z)
            else elbowToShoulder.angleTo(Vector3D.MINUS_Z)
    }

}
