/*
 * Measures how far the hand bends from the forearm as the camera sees it: the signed angle, in the
 * plane with normal -Z, between the palm-wrist-to-middle-base relation and the elbow-to-palm-wrist
 * relation.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class RomUnitCvHandVerticalInclinationCameraProjectionTaskUnit : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {

        val middleBase = packet.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!
        // The middle base must exist before this relation is built; if it is missing, `!!` throws
        // first.
        val handDirectionVector = packet.landmarkRelation(LandmarkName.CAMERA_PALM_WRIST, middleBase)

        val palmWristLandmark = packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        val hand2DVector = packet.landmarkRelation(LandmarkName.CAMERA_ELBOW, palmWristLandmark)

        // clockwise invert rotation
        val rotation = handDirectionVector.signedAngleInPlane(hand2DVector, Vector3D.MINUS_Z)

        // Returned without clamping, so the range is whatever signedAngleInPlane produces.
        return rotation
    }

}
