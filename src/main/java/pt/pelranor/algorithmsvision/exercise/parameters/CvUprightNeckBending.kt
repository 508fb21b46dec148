/*
 * Estimates head tilt from the nose's vertical offset against the ear midpoint, scaled by the ear
 * spacing. The wrapped assessment supplies an angle whose cosine rescales that spacing, and the
 * side picks the sign of the arcsine.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sqrt
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvUprightNeckBending(val assessment: VisionRomAssessment, val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        assessment.computeRom(packet, previous)
        // Only this second call's result is used, as the angle that corrects the ear spacing.
        val openingRadians = assessment.computeRom(packet, previous).radians
        val nose = packet.getLandmark(LandmarkName.NOSE)!!
        val ear = packet.getLandmark(LandmarkName.EAR)!!
        val oppositeEar = packet.getLandmark(LandmarkName.OPPOSITE_EAR)!!
        val midpoint = (ear + oppositeEar).scaled(0.5)
        val verticalDelta = nose.y - midpoint.y
        // Dividing by the cosine enlarges the spacing as the angle grows.
        val horizontalDelta = (ear.x - oppositeEar.x) / cos(openingRadians)
        val realScale = sqrt(3.0) * horizontalDelta / 2
        // Clamping keeps the argument inside asin's domain, which would otherwise give NaN.
        // Example: ears at x 0.6 and 0.4 with angle 0 give a spacing of 0.2 and realScale ≈
        // 0.1732; a vertical delta of 0.0866 gives 0.5, so asin gives π/6.
        val result = (verticalDelta / realScale).coerceIn(-1.0, 1.0)
        // RIGHT keeps the arcsine's sign, and every other side negates it.
        return when (side) {
            BodySide.RIGHT -> Angle.fromRadians(asin(result))
            else -> Angle.fromRadians(-asin(result))
        }
    }
}
