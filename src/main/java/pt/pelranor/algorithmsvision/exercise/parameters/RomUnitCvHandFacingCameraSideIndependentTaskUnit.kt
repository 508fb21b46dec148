/*
 * Measures the angle between the palm normal and a depth axis. The axis is picked from the body's
 * orientation on screen, not from a configured side. The normal is the cross product of the
 * wrist-to-index vector and the index-to-pinky relation. The sign of the chest vector's X picks -Z
 * or +Z as the target.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class RomUnitCvHandFacingCameraSideIndependentTaskUnit(): VisionRomAssessment() {

    override fun computeRom(
            packet: VisionMotionPacket,
            referencePacket: VisionMotionPacket?
    ): Angle {

        val pinkyBase = packet.getLandmark(LandmarkName.CAMERA_PINKIE_BASE)!!
        val indexToPinky = packet.landmarkRelation(LandmarkName.CAMERA_INDEX_BASE, pinkyBase)
        val indexBase = packet.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!
        val palmWristLandmark = packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!

        // Operand order fixes which way the normal points; swapping the operands would reverse it
        // and flip which way counts as facing.
        val handForwardDirection = (indexBase - palmWristLandmark).cross(indexToPinky)
        val chestVector = packet.getLimbVector(LimbName.CHEST).toVector2D()
        // Dot product of the chest vector with the +X axis
        val bodyVectorPlusX = chestVector.x * 1.0 + chestVector.y * 0.0 > 0.0
        // A chest X greater than zero selects -Z; zero or negative selects +Z.
        val directionRight = if (bodyVectorPlusX) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        return handForwardDirection.angleTo(directionRight)
    }

}
