/*
 * Divides the distance between the ankle's y coordinate and 1 by the CHEST value from
 * getLimbAngle, and wraps the ratio with Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvStandingSignDistAnkleBotmarginWorldYChest : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val chest = packet.getLimbAngle(LimbName.CHEST)
        // The !! throws NullPointerException when no ankle landmark is present.
        val ankle = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        // Example: ankle.y 0.8 and chest 0.4 give (1 - 0.8) / 0.4 = 0.5, passed on as degrees.
        return Angle.fromDegreesClamped((1 - ankle.y) / chest)
    }
}
