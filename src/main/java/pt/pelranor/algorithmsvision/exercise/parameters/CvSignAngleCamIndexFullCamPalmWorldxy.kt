/*
 * Returns a signed angle between an index-finger relation (CAMERA_INDEX_TIP against
 * CAMERA_INDEX_BASE) and a palm relation (CAMERA_PALM_WRIST against CAMERA_MIDDLE_BASE), measured
 * with Vector3D.PLUS_Z as the plane normal.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSignAngleCamIndexFullCamPalmWorldxy(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        // The !! throws NullPointerException when the packet has no base landmark.
        val index = packet.landmarkRelation(LandmarkName.CAMERA_INDEX_TIP,
                packet.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!)
        val palm = packet.landmarkRelation(LandmarkName.CAMERA_PALM_WRIST,
                packet.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!)
        // For any side other than RIGHT the operands are swapped, which reverses the direction the
        // angle is measured in, so the sign is mirrored between sides.
        return when (side) {
            BodySide.RIGHT -> index.signedAngleInPlane(palm, Vector3D.PLUS_Z)
            else -> palm.signedAngleInPlane(index, Vector3D.PLUS_Z)
        }
    }
}
