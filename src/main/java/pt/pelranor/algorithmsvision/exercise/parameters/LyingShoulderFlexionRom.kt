/*
 * Measures shoulder flexion for one body side as the signed angle of the camera upper-arm vector.
 * It switches between a +X/+Z reference pair and a mirrored -X/-Z pair depending on the facing
 * direction and the configured side.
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
 * side is combined with the facing direction to pick the reference pair.
 */
class LyingShoulderFlexionRom(val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        val shoulderTheta = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val shoulderPhi = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        // Shoulder and opposite shoulder indicate if the person is looking right or left.
        val upperArmVector = packet.getCameraLimbVector(LimbName.UPPER_ARM)
        val lookingRight = shoulderTheta.z > shoulderPhi.z
        val rightSide = (side == BodySide.RIGHT)
        // RIGHT while lookingRight, or LEFT while not lookingRight, measures from +X with +Z. The
        // other two cases use -X with -Z. Equal shoulder z counts as not looking right.
        return if (lookingRight == rightSide) upperArmVector.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.PLUS_Z)
            else upperArmVector.signedAngleInPlane(Vector3D.MINUS_X, Vector3D.MINUS_Z)
    }

}
