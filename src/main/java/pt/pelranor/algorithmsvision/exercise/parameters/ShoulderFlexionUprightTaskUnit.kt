/*
 * Computes a signed shoulder angle for one body side from the current motion packet. The
 * shoulder-to-shoulder vector is projected onto the plane whose normal is PLUS_Y. The UPPER_ARM
 * vector is then measured with signedAngleInPlane against PLUS_Y and that projected vector.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class ShoulderFlexionUprightTaskUnit(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {
        val arm = now.getSymmetricVector(LandmarkName.SHOULDER)
        val uprightVector = now.getLimbVector(LimbName.UPPER_ARM)
        val normalToArmInXY = Vector3D.PLUS_Y
        // Projecting onto the plane with normal PLUS_Y drops the Y component of the shoulder
        // vector.
        val shoulderInXY = arm.projectOntoPlane(normalToArmInXY)
        // For LEFT the projected vector is negated, so each side is measured against a mirrored
        // direction.
        return uprightVector.signedAngleInPlane(
            normalToArmInXY,
            if (side == BodySide.LEFT) shoulderInXY.negated() else shoulderInXY
        )
    }
}
