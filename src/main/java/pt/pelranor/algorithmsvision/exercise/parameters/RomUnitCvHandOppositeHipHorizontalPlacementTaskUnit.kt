package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector2D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * The more the hand is placed horizontally close to the opposite hip, the higher the return value
 */
class RomUnitCvHandOppositeHipHorizontalPlacementTaskUnit(
        private val side: BodySide
): VisionRomAssessment() {

    override fun computeRom(
            packet: VisionMotionPacket,
            referencePacket: VisionMotionPacket?
    ): Angle {


        val oppositeLowerSpineLandmark = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_HIP)

        // The hip comes from landmarkValue and the shoulder from getMidpoint; together they give
        // the body-length scale.
        val oppositeShoulder: Vector2D = packet.getMidpoint(LandmarkName.OPPOSITE_CAMERA_SHOULDER).toVector2D()

        val wristLandmark = packet.getPosition(LandmarkName.CAMERA_WRIST)

        // Get distance in X.
        val distanceX = (oppositeLowerSpineLandmark.x - wristLandmark.x)

        // Size of body is defined by the length of the spine (between hip and shoulder).
        val bodyLength = oppositeShoulder.distanceTo(oppositeLowerSpineLandmark)

        // Horizontal offset in body lengths; e.g. 0.1 over a length of 0.5 gives 0.2.
        val degreesValue = distanceX / bodyLength

        // The left side is negated so that moving toward the opposite hip raises the value on both
        // sides.
        return if (side == BodySide.RIGHT) {
            Angle.fromDegreesClamped(degreesValue)
        } else {
            // invert angle
            Angle.fromDegreesClamped(-degreesValue)
        }
    }

}
