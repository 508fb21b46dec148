/*
 * Reports the vertical gap between the camera-side eye midpoint and shoulder midpoint, in the
 * landmarks' own units, as a clamped Angle in degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.abs
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraNoseToShoulderDistanceTaskUnit : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        val eyeY = packet.getMidpoint(LandmarkName.CAMERA_EYE).y
        val shoulderY = packet.getMidpoint(LandmarkName.CAMERA_SHOULDER).y

        // abs makes the order irrelevant: eye y 0.3 and shoulder y 0.45 give 0.15 before clamping.
        return Angle.fromDegreesClamped(abs(eyeY - shoulderY))
    }
}
