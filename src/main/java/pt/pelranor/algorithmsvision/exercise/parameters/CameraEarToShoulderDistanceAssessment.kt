/*
 * Measures the 2D length of the vector from the ear landmark to the shoulder landmark and divides
 * it by half the chest value. The resulting proportion is returned as a clamped degree Angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraEarToShoulderDistanceAssessment : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        // A missing ear or shoulder landmark throws NullPointerException through !!.
        val earLandmark = packet.getLandmark(LandmarkName.CAMERA_EAR)!!
        val shoulderLandmark = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!

        val earToShoulderVector = shoulderLandmark - earLandmark

        val chestWidth = packet.getLimbAngle(LimbName.CHEST) / 2
        // Example: a 2D ear-to-shoulder length of 0.1 with a chest value of 0.4 gives 0.1 / 0.2 =
        // 0.5.
        var compensatedEarToShoulderLength = earToShoulderVector.toVector2D().length() / chestWidth

        return Angle.fromDegreesClamped(compensatedEarToShoulderLength)

    }
}
