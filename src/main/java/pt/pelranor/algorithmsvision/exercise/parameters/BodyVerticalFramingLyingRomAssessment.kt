/*
 * Gives a framing value for a lying pose from the mean image y of a point projected above the eyes
 * and the hip midpoint, divided by a frame dimension. The reference packet type makes the
 * reference refresh when running starts, but computeRom never reads the reference.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class BodyVerticalFramingLyingRomAssessment : VisionRomAssessment() {
    override val referencePacketType: RomAssessment.ReferencePacketType =
        RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val frameHeight = packet.frameWidth
        // Eye midpoint mirrored away from the mouth
        val cameraEyeMiddle = packet.getMidpoint(LandmarkName.CAMERA_EYE)
        val cameraMouthMiddle = packet.getMidpoint(LandmarkName.CAMERA_MOUTH)
        // For example, eyes at y 100 and mouth at y 130 give a vertex at y 70.
        val noseVertex = cameraEyeMiddle.plus(cameraEyeMiddle.minus(cameraMouthMiddle))
        val cameraShoulderMiddle = packet.getMidpoint(LandmarkName.CAMERA_HIP)
        // For example, vertex y 70, hip midpoint y 330 and a frame dimension of 400 give
        // (70+330)/2/400 = 0.5, the middle of that dimension.
        val angleRatio = (noseVertex.y + cameraShoulderMiddle.y)/2/frameHeight

        return Angle.fromDegreesClamped(angleRatio)
    }
}
