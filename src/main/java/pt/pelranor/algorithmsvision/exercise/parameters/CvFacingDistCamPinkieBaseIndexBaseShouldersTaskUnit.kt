/*
 * Gives the 2D distance between the camera pinkie base and index base as a fraction of the 2D
 * camera shoulder width, and passes that ratio to Angle.fromDegreesClamped as a degree value.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvFacingDistCamPinkieBaseIndexBaseShouldersTaskUnit() : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        reference: VisionMotionPacket?
    ): Angle {
        val coordinatePinkie = packet.getLandmark(LandmarkName.CAMERA_PINKIE_BASE)!!.minus(packet.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!).toVector2D()
        val coordinateShoulders = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.minus(packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!).toVector2D()
        // Example: pinkie-to-index 0.05 over shoulder width 0.25 gives 0.2. Any missing landmark
        // throws at one of the !! reads above.
        return Angle.fromDegreesClamped(coordinatePinkie.length() / coordinateShoulders.length())
    }
}
