/*
 * Returns 1 when either camera ear has a larger y than the camera nose, and 0 otherwise, as a flag
 * wrapped in an Angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvOneEarBelowNoseRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        val nose = packet.getLandmark(LandmarkName.CAMERA_NOSE)!!
        val noseY = nose.y
        val ear = packet.getLandmark(LandmarkName.CAMERA_EAR)!!
        // Returning early here means the opposite ear is not fetched, so its !! can only throw
        // when this ear does not pass the test.
        if (ear.y > noseY) return Angle.fromDegreesClamped(1.0)

        val oppositeEar = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_EAR)!!
        if (oppositeEar.y > noseY) return Angle.fromDegreesClamped(1.0)

        // Ears whose y equals the nose y count as not passing the test.
        return Angle.fromDegreesClamped(0.0)
    }
}
