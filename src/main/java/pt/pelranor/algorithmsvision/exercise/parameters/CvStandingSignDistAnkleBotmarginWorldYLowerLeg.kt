/*
 * Divides the distance between the ankle's y coordinate and 1 by the LOWER_LEG value from
 * getLimbAngle, and wraps the ratio with Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvStandingSignDistAnkleBotmarginWorldYLowerLeg : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val lowerLeg = packet.getLimbAngle(LimbName.LOWER_LEG)
        // The !! throws NullPointerException when no ankle landmark is present.
        val ankle = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        // Example: ankle.y 0.7 and lowerLeg 0.6 give 0.3 / 0.6 = 0.5, passed on as degrees.
        return Angle.fromDegreesClamped((1 - ankle.y) / lowerLeg)
    }
}
