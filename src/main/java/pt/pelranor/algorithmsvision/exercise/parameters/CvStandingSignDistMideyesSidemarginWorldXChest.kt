/*
 * Divides the eye midpoint's horizontal distance to the nearer side margin by half the shoulder
 * width, and wraps the ratio with Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvStandingSignDistMideyesSidemarginWorldXChest : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val shoulder = packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D()
        // Half the length of the 2D shoulder vector is the scale.
        val width = shoulder.length() / 2
        val mideyesX = packet.getMidpoint(LandmarkName.CAMERA_EYE).x
        return when {
            // The 0.5 threshold picks the nearer edge: x 0.7 uses 1 - 0.7 = 0.3, x 0.2 uses 0.2
            // directly, each then divided by width.
            mideyesX > 0.5 -> Angle.fromDegreesClamped((1 - mideyesX) / width)
            else -> Angle.fromDegreesClamped(mideyesX / width)
        }
    }
}
