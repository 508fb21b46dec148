/*
 * Computes a signed angle, measured about the camera +Z axis, between the camera-space chest
 * vector and one upper-leg vector. The leg is taken from the side chosen by shoulder depth, and
 * the x sign of that leg vector decides which of the two vectors is the receiver of
 * signedAngleInPlane.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSidewaysLyingAngleCamChestCamUpperlegWorldxy(
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val backburst = packet.getCameraLimbVector(LimbName.CHEST)

        val shoulderNosev = packet.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeShoulderNosev = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!

        // pick the leg by comparing the depth of both shoulders
        val outUpperLeg: Vector3D
        // Equal z values fall into the else branch, so ties use UPPER_LEG rather than
        // OPPOSITE_UPPER_LEG.
        if (shoulderNosev.z > oppositeShoulderNosev.z) {
            outUpperLeg = packet.getCameraLimbVector(LimbName.OPPOSITE_UPPER_LEG);
        } else
        {
            outUpperLeg = packet.getCameraLimbVector(LimbName.UPPER_LEG);
        }

        var leftVector: Vector3D = outUpperLeg
        // A negative x makes the chest vector the receiver and the leg the argument; zero or
        // positive x keeps the leg as the receiver, swapping the order of the two vectors.
        if (leftVector.x < 0.0) {
            leftVector = backburst
            return leftVector.signedAngleInPlane(outUpperLeg, Vector3D.PLUS_Z);
        }
        return outUpperLeg.signedAngleInPlane(backburst, Vector3D.PLUS_Z);
    }
}
