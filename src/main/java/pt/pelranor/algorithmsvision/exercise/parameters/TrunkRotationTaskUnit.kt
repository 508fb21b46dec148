/*
 * Computes a signed angle between the shoulder-to-shoulder and hip-to-hip vectors. The third
 * direction passed to signedAngleInPlane depends on the side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class TrunkRotationTaskUnit(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {
        val arm = now.getSymmetricVector(LandmarkName.SHOULDER)
        val hip = now.getSymmetricVector(LandmarkName.HIP)

        // Every side other than LEFT takes MINUS_Y through the else branch, which flips the
        // angle's sign convention relative to LEFT.
        val anglePlane = when (side) {
            BodySide.LEFT -> Vector3D.PLUS_Y
            else -> Vector3D.MINUS_Y
        }

        return arm.signedAngleInPlane(hip, anglePlane)
    }
}
