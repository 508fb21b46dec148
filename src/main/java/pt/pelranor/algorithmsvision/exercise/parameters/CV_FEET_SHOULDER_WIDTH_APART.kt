/*
 * Forms the shoulder span and the ankle span, each as the 2D difference between the camera-side
 * position and the opposite-side landmark, then passes their length ratio to
 * Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

/**
 * Ratio of the shoulder width to the ankle spread in camera space.
 */
class CV_FEET_SHOULDER_WIDTH_APART : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {

        val aLand = packet.getPosition(LandmarkName.CAMERA_SHOULDER)
        val a2Land = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!

        val vectorA = aLand.minus(a2Land.toVector2D())

        val rLand = packet.getPosition(LandmarkName.CAMERA_ANKLE)
        val r2Land = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_ANKLE)!!
        val vectorB = rLand.minus(r2Land.toVector2D())

        // Shoulders 0.3 apart over ankles 0.2 apart give 1.5. Ankles set closer together raise the
        // value, and wider ankles lower it.
        val divide = vectorA.length() / vectorB.length()

        return Angle.fromDegreesClamped(divide)
    }
}
