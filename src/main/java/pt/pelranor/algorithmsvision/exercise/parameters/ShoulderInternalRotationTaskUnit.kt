/*
 * Computes a signed angle of the FOREARM vector for one body side. The first argument is MINUS_Y
 * crossed with the shoulder-to-shoulder vector, and the second is a Y-axis reference.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class ShoulderInternalRotationTaskUnit(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {
        var arm = now.getSymmetricVector(LandmarkName.SHOULDER)
        var referenceX = Vector3D.PLUS_Y

        // Here RIGHT is the side that gets flipped, the opposite of horizontal abduction.
        if (side == BodySide.RIGHT) {
            arm = arm.negated()
            referenceX = Vector3D.MINUS_Y
        }

        // The result is perpendicular to both the vertical axis and arm, and it reverses when arm
        // is negated.
        val normalToArmInXY = Vector3D.MINUS_Y.cross(arm)
        val forearm = now.getLimbVector(LimbName.FOREARM)

        return forearm.signedAngleInPlane(
            normalToArmInXY,
            referenceX
        )
    }
}
