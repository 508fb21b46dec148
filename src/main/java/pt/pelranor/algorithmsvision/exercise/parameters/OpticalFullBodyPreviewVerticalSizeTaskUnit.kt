package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Estimates how close the body is to the camera, using the vertical distance between
 * a projected head point and the ankles, relative to the frame size.
 */
class OpticalFullBodyPreviewVerticalSizeTaskUnit() : VisionRomAssessment() {
    /**
     * The reference packet is not read here.
     */
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val frameHeight = packet.frameWidth
        var head = packet.getMidpoint(LandmarkName.CAMERA_EYE)
        //Project the head point beyond the eyes by the eye-to-mouth offset
        val mouth = packet.getMidpoint(LandmarkName.CAMERA_MOUTH);
        val halfSize = head - mouth
        // Extends the head past the eyes by the eye-minus-mouth vector. Example: eyes y 0.30 and
        // mouth y 0.35 give head y 0.25.
        head = head + halfSize

        val foot = packet.getMidpoint(LandmarkName.CAMERA_ANKLE)

        // Example: head y 100 and ankle y 500 over 800 give -0.5; the sign follows the y
        // direction.
        val verticalSize = (head.y - foot.y) * 1 / frameHeight

        return Angle.fromDegreesClamped(verticalSize)
    }

    override val referencePacketType: RomAssessment.ReferencePacketType
        get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
}
