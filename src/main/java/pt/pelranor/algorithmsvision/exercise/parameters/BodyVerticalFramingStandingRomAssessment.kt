/*
 * Gives a framing value for a standing pose by comparing the space below the ankle midpoint with
 * the space above a point projected above the eyes. Both spaces are taken as fractions of a frame
 * dimension. The reference is set to refresh on start of running, but this computation never reads
 * it.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class BodyVerticalFramingStandingRomAssessment : VisionRomAssessment() {
    override val referencePacketType: RomAssessment.ReferencePacketType = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        // Eye midpoint mirrored away from the mouth
        val cameraEyeMiddle = packet.getMidpoint(LandmarkName.CAMERA_EYE)
        val cameraMouthMiddle = packet.getMidpoint(LandmarkName.CAMERA_MOUTH)
        // For example, eyes at y 100 and mouth at y 130 put the vertex at y 70, above the eyes.
        val noseVertex = cameraEyeMiddle.plus(cameraEyeMiddle.minus(cameraMouthMiddle))

        val cameraAnkleMiddle = packet.getMidpoint(LandmarkName.CAMERA_ANKLE)

        val cameraFrameHeight = packet.frameWidth
        // For example, ankles at y 360 and a vertex at y 40 with a dimension of 400 give
        // (1-0.9)/0.1 = 1.0, meaning equal margins. A larger ratio means more room below the feet
        // than above the head.
        val angleRatio =
            (1-(cameraAnkleMiddle.y.toDouble()/cameraFrameHeight))/
                    (noseVertex.y.toDouble()/cameraFrameHeight)
        return Angle.fromDegreesClamped(angleRatio)
    }
}
