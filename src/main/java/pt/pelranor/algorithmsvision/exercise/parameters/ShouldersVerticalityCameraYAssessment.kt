/*
 * Measures how close the shoulders are to vertical. It picks one of two camera shoulder vectors by
 * comparing the z values of the two shoulder landmarks, flattens the chosen vector to 2D and
 * returns its angle to +Y.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

class ShouldersVerticalityCameraYAssessment : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?) : Angle {
        // Both shoulder landmarks must be present; the !! throws otherwise.
        val shoulderPosition = packet.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeShoulderPosition = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        // the shoulder with the greater depth decides which camera shoulder vector is used
        val shoulderRelationUsed = if(shoulderPosition.z > oppositeShoulderPosition.z) {
            // Taken only when z is strictly greater; equal z values fall to the CAMERA_SHOULDER
            // branch.
            packet.getSymmetricVector(LandmarkName.OPPOSITE_CAMERA_SHOULDER).toVector2D()
        } else {
            packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D()
        }
        // toVector2D drops z, so only the image-plane direction is compared with +Y.
        return shoulderRelationUsed.angleTo(Vector2D.PLUS_Y)
    }

}
