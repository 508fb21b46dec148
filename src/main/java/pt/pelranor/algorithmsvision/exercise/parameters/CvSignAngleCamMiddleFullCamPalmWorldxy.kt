/*
 * Returns a signed angle between a middle-finger relation (CAMERA_MIDDLE_TIP against
 * CAMERA_MIDDLE_BASE) and a palm relation (CAMERA_PALM_WRIST against that same base), measured
 * with Vector3D.PLUS_Z as the plane normal.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSignAngleCamMiddleFullCamPalmWorldxy(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val middle = packet.landmarkRelation(LandmarkName.CAMERA_MIDDLE_TIP,
                packet.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!)
        val palm = packet.landmarkRelation(LandmarkName.CAMERA_PALM_WRIST,
                packet.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!)
        // For any side other than RIGHT the operands are swapped, which reverses the direction of
        // measurement and mirrors the sign between sides.
        return when (side) {
            BodySide.RIGHT -> middle.signedAngleInPlane(palm, Vector3D.PLUS_Z)
            else -> palm.signedAngleInPlane(middle, Vector3D.PLUS_Z)
        }
    }
}
