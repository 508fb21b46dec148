/*
 * Returns the signed angle of landmarkRelation(SHOULDER, wrist) against the camera chest vector.
 * The relation uses the WRIST and SHOULDER landmarks, while the reference comes from the camera
 * limb vector.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CV_FULL_ARM_EXTENSION_CAM(
    val side: BodySide,
) : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        previous: VisionMotionPacket?,
    )
    : Angle {
        val wrist = packet.getLandmark(LandmarkName.WRIST)!!
        val shoulder =
            packet.landmarkRelation(LandmarkName.SHOULDER, wrist)

        // RIGHT takes MINUS_Z, and every other BodySide takes PLUS_Z.
        val crossLimit = when (side == BodySide.RIGHT) {
            true -> Vector3D.MINUS_Z
            false -> Vector3D.PLUS_Z
        }

        return shoulder.signedAngleInPlane(packet.getCameraLimbVector(LimbName.CHEST), crossLimit)
    }
}
