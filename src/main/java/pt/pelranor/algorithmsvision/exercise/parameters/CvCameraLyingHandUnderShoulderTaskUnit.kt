/*
 * Turns one pose frame into a pass/fail flag: +1 degree when the wrist sits horizontally between a
 * mid-torso point and the eye and has a larger y than the shoulder, otherwise -1 degree. Shoulder
 * depth picks which side's landmarks feed the 2D checks, and the parent packet is unused.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraLyingHandUnderShoulderTaskUnit : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        val shoulderZ = packet.getLandmark(LandmarkName.SHOULDER)!!.z
        val oShoulderZ = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!.z

        // Pick the opposite-side or camera-side landmarks by comparing shoulder depth
        val (shoulder, eye, wrist, knee, hip) = if (shoulderZ > oShoulderZ) {
            // Runs when SHOULDER z is greater than OPPOSITE_SHOULDER z, and equal depths take the
            // CAMERA_ branch. The fifth entry is the midpoint of the hip and shoulder midpoints,
            // which is a mid-torso point.
            listOf(
                packet.getPosition(LandmarkName.OPPOSITE_CAMERA_SHOULDER),
                packet.getPosition(LandmarkName.OPPOSITE_CAMERA_EYE),
                packet.getPosition(LandmarkName.OPPOSITE_CAMERA_WRIST),
                packet.getPosition(LandmarkName.OPPOSITE_CAMERA_KNEE),
                packet.getMidpoint(LandmarkName.OPPOSITE_CAMERA_HIP)
                    .toVector2D()
                    .midpoint(packet.getMidpoint(LandmarkName.OPPOSITE_CAMERA_SHOULDER).toVector2D())
            )
        } else {
            listOf(
                packet.getPosition(LandmarkName.CAMERA_SHOULDER),
                packet.getPosition(LandmarkName.CAMERA_EYE),
                packet.getPosition(LandmarkName.CAMERA_WRIST),
                packet.getPosition(LandmarkName.CAMERA_KNEE),
                packet.getMidpoint(LandmarkName.CAMERA_HIP)
                    .toVector2D()
                    .midpoint(packet.getMidpoint(LandmarkName.CAMERA_SHOULDER).toVector2D())
            )
        }

        val isStraightRightSide = wrist.x <= eye.x && wrist.x > hip.x
        val isStraightLeftSide = wrist.x >= eye.x && wrist.x < hip.x
        // When the knee's x is less than the shoulder's x, the check is hip.x < wrist.x <= eye.x.
        // For example, knee 0.2, shoulder 0.6, hip 0.4, wrist 0.7 and eye 0.8 pass; otherwise the
        // mirrored window applies.
        val isStraight = if (knee.x < shoulder.x) isStraightRightSide else isStraightLeftSide
        val isHandUnderShoulder = wrist.y > shoulder.y
        val result = if (isStraight && isHandUnderShoulder) 1 else -1
        return Angle.fromDegrees(result)
    }

}
