/*
 * Measures how far the wrist sits from the shoulder along X, in units of shoulder width. For
 * RIGHT, a wrist at a greater X than the shoulder gives a positive value; for LEFT the sign is
 * reversed.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class RomUnitCvHandDistanceToShoulderSagitalPlaneTaskUnit(
        private val side: BodySide
): VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        val wrist = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!
        val wristX = wrist.x
        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val shoulderX = shoulder.x

        // Shoulder width computation
        val shoulderVector = packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D()
        // Shoulder width is the 2D length of the symmetric shoulder vector; dividing by it makes
        // the result independent of body size and distance from the camera.
        var shoulderWidth = shoulderVector.length()

        val distance = if (side == BodySide.RIGHT) {
            (wristX - shoulderX)
        } else {
            (shoulderX - wristX)
        }

        // For example, with side RIGHT, a wrist 0.1 further along X than the shoulder and a width
        // of 0.4 gives 0.25 before clamping.
        return Angle.fromDegreesClamped(distance / shoulderWidth)
    }

}
