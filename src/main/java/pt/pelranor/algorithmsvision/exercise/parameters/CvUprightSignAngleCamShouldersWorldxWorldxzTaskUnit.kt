/*
 * Maps the shoulder and nose layout of one packet to one of four fixed angles for the configured
 * side: 0°, 180°, -90° or 90°. When the two camera shoulders lie far apart along x, their
 * left-right order picks 0° or 180°. Otherwise the nose's x against the shoulder midpoint picks
 * -90° or 90°. The previous packet is never read.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.abs
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvUprightSignAngleCamShouldersWorldxWorldxzTaskUnit(
    private val side: BodySide,
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        val cameraShoulderPoint = packet.getPosition(LandmarkName.CAMERA_SHOULDER)
        val oppositeShoulderPoint = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_SHOULDER)
        // The value getLimbAngle returns for CHEST scales the gap test below: with 0.5, the
        // shoulders must differ by more than 0.2 in x.
        val currentLength = packet.getLimbAngle(LimbName.CHEST)

        // Shoulders far enough apart along x: the result depends on their order along x
        if (abs(oppositeShoulderPoint.x - cameraShoulderPoint.x) > currentLength * 0.4) {
            // For RIGHT, a camera shoulder at x 0.35 with the opposite one at 0.1 gives 0°, and
            // the reverse gives 180°. Any other side mirrors the comparison.
            return if (side == BodySide.RIGHT) {
                if (cameraShoulderPoint.x > oppositeShoulderPoint.x) {
                    Angle.fromDegrees(0.0)
                } else {
                    Angle.fromDegrees(180.0)
                }
            } else {
                if (cameraShoulderPoint.x < oppositeShoulderPoint.x) {
                    Angle.fromDegrees(0.0)
                } else {
                    Angle.fromDegrees(180.0)
                }
            }
        }

        // Otherwise the result depends on the nose position relative to the shoulders
        val noseLandmark = packet.getPosition(LandmarkName.CAMERA_NOSE).x
        val shoulderCenterX = packet.getMidpoint(LandmarkName.CAMERA_SHOULDER).toVector2D().x

        // Equal x values fall through to 90°.
        return if (noseLandmark > shoulderCenterX) {
            Angle.fromDegreesClamped(-90.0)
        } else {
            Angle.fromDegreesClamped(90.0)
        }
    }
}
