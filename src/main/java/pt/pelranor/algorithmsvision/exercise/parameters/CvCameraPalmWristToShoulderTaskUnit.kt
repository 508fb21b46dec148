/*
 * Gives the chest vector's signed angle against the landmarkRelation of CAMERA_SHOULDER and the
 * palm wrist landmark, using a Z axis whose sign depends on side (LEFT uses MINUS_Z); the parent
 * packet is unused.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraPalmWristToShoulderTaskUnit(
    private val side: BodySide
) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        // A missing palm wrist landmark makes !! throw, so this unit needs that landmark in every
        // frame.
        val palmWrist = packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        val shoulderVector = packet.landmarkRelation(LandmarkName.CAMERA_SHOULDER, palmWrist)

        val chestVector = packet.getCameraLimbVector(LimbName.CHEST)
        val unitZ = if (side == BodySide.LEFT) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        return chestVector
            .signedAngleInPlane(shoulderVector, unitZ)
    }
}
