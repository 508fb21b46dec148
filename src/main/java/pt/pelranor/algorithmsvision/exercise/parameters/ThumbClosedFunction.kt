/*
 * Scores whether the thumb is closed. It compares the angles of the thumb tip and the index base,
 * both measured at the wrist from the pinky base direction. It then projects the thumb tip onto
 * the line from the wrist to the index proximal landmark. The result is Percentage2.HUNDRED only
 * when the thumb angle is smaller and that projection's percentage does not report overflow;
 * otherwise it is ZERO.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import app.util.functions.TwoArgFunction
import geometry.Percentage2
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class ThumbClosedFunction : TwoArgFunction<Any, Any, Any> {
    override fun apply(packetObject: Any, sideObject: Any): Any {
        val packet = packetObject as VisionMotionPacket
        val side = sideObject as BodySide

        // Validates the thumb angular position.
        val wrist = packet.getPosition(LandmarkName.CAMERA_PALM_WRIST)
        val thumbTip = packet.getPosition(LandmarkName.CAMERA_THUMB_TIP)
        val indexBase = packet.getPosition(LandmarkName.CAMERA_INDEX_BASE)
        val pinkyBase = packet.getPosition(LandmarkName.CAMERA_PINKIE_BASE)

        // Angle rules.
        val wristThumb = thumbTip - wrist
        val wristIndexAngle = (indexBase - wrist).angleTo(pinkyBase - wrist)
        val wristThumbAngle = (thumbTip - wrist).angleTo(pinkyBase - wrist)

        // Angle test
        val angleTest = wristThumbAngle.isLessThan(wristIndexAngle)

        // Distance rules.
        val phalangeC = packet.getPosition(LandmarkName.CAMERA_INDEX_PROXIMAL)
        val wristPhalangeC = phalangeC - wrist

        // Near-coincident points would make denom close to zero in the projection below, so this
        // case throws instead.
        val distanceTest: Boolean = if ((wrist - phalangeC).length() < 0.000001) {
            throw IllegalArgumentException("Those two points are too close to form a line")
        } else {
            // Computes the closest point on the line
            val dot = wristPhalangeC.dot(wristThumb)
            val denom = wristPhalangeC.x * wristPhalangeC.x + wristPhalangeC.y * wristPhalangeC.y
            // The tip is projected onto the line by scaling the direction by dot/denom; with
            // direction (2,0) and tip offset (1,1), dot=2 and denom=4, giving wrist+(1,0).
            val proj = wrist + wristPhalangeC.scaled(dot / denom)

            // Compute the distance between the wrist and the projected point.
            val distance = proj - wrist

            // Projection distance relative to the wrist to proximal phalange length, in percent.
            Percentage2((distance.length() / wristPhalangeC.length()).toFloat() * 100).isOverflow()
        }

        // A failed distance test is required, so a projection longer than the wrist-to-proximal
        // length can reject the pose.
        return if (angleTest && !distanceTest) Percentage2.HUNDRED else Percentage2.ZERO
    }
}
