/*
 * Returns the signed angle of the 3D upper arm, shoulder to elbow, against Vector3D.MINUS_Z, with
 * Vector3D.PLUS_X as the plane argument of signedAngleInPlane.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvLyingUpperArmVectorToNegativeZProjectedInXPlaneRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        // These are 3D landmarks, not CAMERA ones, and the !! throws when either is missing.
        val shoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        val elbow = packet.getLandmark(LandmarkName.ELBOW)!!
        val upperArm = elbow.minus(shoulder)
        return upperArm.signedAngleInPlane(Vector3D.MINUS_Z, Vector3D.PLUS_X)
    }
}
