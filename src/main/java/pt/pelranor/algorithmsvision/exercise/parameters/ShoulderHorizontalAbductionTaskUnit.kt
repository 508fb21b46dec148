/*
 * Computes a signed angle of the UPPER_ARM vector for one body side. The plane's first argument is
 * the cross product of the CHEST vector and the shoulder-to-shoulder vector. The second argument
 * is a Y-axis reference.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class ShoulderHorizontalAbductionTaskUnit(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {
        var arm = now.getSymmetricVector(LandmarkName.SHOULDER)
        var referenceX = Vector3D.PLUS_Y

        // LEFT flips both the shoulder vector and the reference. Flipping arm negates the cross
        // product below, so the normal reverses as well.
        if (side == BodySide.LEFT) {
            arm = arm.negated()
            referenceX = Vector3D.MINUS_Y
        }

        val shoulderWidth = now.getLimbVector(LimbName.CHEST)
        // The cross product is perpendicular to both CHEST and arm. If the two are parallel, the
        // result is a zero vector.
        val normalToArmInXY = shoulderWidth.cross(arm)
        val uprightVector = now.getLimbVector(LimbName.UPPER_ARM)

        return uprightVector.signedAngleInPlane(
            normalToArmInXY,
            referenceX
        )
    }
}
