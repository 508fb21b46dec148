/*
 * Returns the angle between the relation from the camera pinkie base to the camera middle base and
 * the camera +Z axis.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSidewaysWristSupination(
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        // relative to plus k.

        return packet.landmarkRelation(LandmarkName.CAMERA_PINKIE_BASE,
            packet.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!)
            .angleTo(Vector3D.PLUS_Z)
    }
}
