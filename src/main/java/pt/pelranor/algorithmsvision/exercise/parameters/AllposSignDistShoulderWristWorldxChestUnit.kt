/*
 * Takes the camera full-arm segment vector and a horizontal axis chosen from the chest's camera
 * direction. RomUnit.getSignedProjectionRatio turns them, together with the chest vector, into the
 * returned Angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.body.data.bodysegment.LandmarkSegment
import pt.pelranor.algorithmsvision.body.data.bodysegment.Segment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AllposSignDistShoulderWristWorldxChestUnit : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        refPacket: VisionMotionPacket?,
    ): Angle {
        val chest = packet.getCameraLimbVector(LimbName.CHEST)
        val vectorSegment = LandmarkSegment(Segment.CAMERA_FULL_ARM).computeVector(packet)
        // The axis follows the sign of the chest's x component. A dot product of exactly 0 is not
        // above zero, so minus-X is used.
        val horizontalVector = if(chest.dot(Vector3D.PLUS_X) > 0) Vector3D.PLUS_X else Vector3D.MINUS_X
        return RomUnit.getSignedProjectionRatio(vectorSegment, horizontalVector, chest)
    }

}
