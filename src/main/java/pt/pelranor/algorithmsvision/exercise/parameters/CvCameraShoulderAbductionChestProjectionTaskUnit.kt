/*
 * Measures upper arm abduction as its signed angle from the hip-shoulder midline, using a plane
 * normal made by crossing that line with the shoulder line; the parent packet is unused.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraShoulderAbductionChestProjectionTaskUnit(
    private val side: BodySide
) : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        val mHip = packet.getMidpoint(LandmarkName.HIP)
        val mShoulder = packet.getMidpoint(LandmarkName.SHOULDER)
        // mHip minus mShoulder points from the shoulder midpoint toward the hip midpoint.
        val hipToShoulder = mHip.minus(mShoulder)
        val shoulderVector = packet.getSymmetricVector(LandmarkName.SHOULDER)

        val upperArm = packet.getCameraLimbVector(LimbName.UPPER_ARM)
        // The normal is negated for every side except LEFT, which reverses the sign convention of
        // the returned angle.
        val planeNormal = hipToShoulder.cross(shoulderVector).let {
            if (side == BodySide.LEFT) it else it.negated()
        }

        return upperArm.signedAngleInPlane(hipToShoulder, planeNormal)
    }

}
