/*
 * Turns the horizontal gap between the camera-side wrist and shoulder into an angle. The signed
 * gap is divided by the chest value and clamped, then its arcsine is subtracted from a right
 * angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.asin
import kotlin.math.max
import kotlin.math.min

/**
 * Horizontal abduction estimated from the horizontal wrist-to-shoulder distance relative to the chest length.
 */
class ShoulderHorizontalAbductionFromWristToShoulderDistanceAssessment(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val wrist = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!
        val chestLength = packet.getLimbAngle(LimbName.CHEST)
        // The sign flips the x gap for RIGHT, so both sides share one direction.
        val sign = if (side == BodySide.RIGHT) -1 else 1
        val xDistance = sign * (wrist.x - shoulder.x)
        // Clamping keeps asin inside its domain. For example, a ratio of 0.5 gives 90° − 30° =
        // 60°, a ratio of 1 or more gives 0°, and −1 or less gives 180°.
        val clamped = min(1.0, max(-1.0, xDistance / chestLength))
        return Angle.fromRadians(Math.PI / 2 - asin(clamped))
    }
}
