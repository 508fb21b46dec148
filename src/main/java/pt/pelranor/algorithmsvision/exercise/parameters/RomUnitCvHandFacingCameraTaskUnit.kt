/*
 * Measures the angle between the palm normal and a depth axis chosen by the configured side. The
 * normal is the cross product of the wrist-to-index vector and the index-to-pinky relation; RIGHT
 * compares it with +Z and LEFT with -Z.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class RomUnitCvHandFacingCameraTaskUnit(private val side: BodySide): VisionRomAssessment() {

    override fun computeRom(
            packet: VisionMotionPacket,
            referencePacket: VisionMotionPacket?
    ): Angle {

        val pinkyBase = packet.getLandmark(LandmarkName.CAMERA_PINKIE_BASE)!!
        // The pinky base is fetched first so that it can be passed here; this relation supplies
        // the second edge of the palm for the cross product below.
        val indexToPinky = packet.landmarkRelation(LandmarkName.CAMERA_INDEX_BASE, pinkyBase)
        val indexBase = packet.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!
        val palmWristLandmark = packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!

        val handForwardDirection = (indexBase - palmWristLandmark).cross(indexToPinky)
        // Only the side picks the axis, so passing the wrong side swaps the target axis.
        val directionRight = if (side == BodySide.RIGHT) Vector3D.PLUS_Z else Vector3D.MINUS_Z
        return handForwardDirection.angleTo(directionRight)
    }

}
