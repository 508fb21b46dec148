/*
 * Divides the ankle's horizontal distance to the nearer side margin by half the shoulder width.
 * The comparison with the opposite ankle decides which margin, 0 or 1, is measured against.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvStandingSignDistAnkleSidemarginWorldXChest : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val shoulder = packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D()
        // Half the length of the 2D shoulder vector serves as the scale.
        val width = shoulder.length() / 2
        val ankle = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        return when {
            // Example: ankle.x 0.9 beats an opposite ankle at 0.6, so the result is (1 - 0.9) /
            // 0.2 = 0.5 when the width is 0.2; otherwise ankle.x itself is used.
            ankle.x > packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_ANKLE)!!.x -> Angle.fromDegreesClamped((1 - ankle.x) / width)
            else -> Angle.fromDegreesClamped(ankle.x / width)
        }
    }
}
