package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D
import kotlin.math.sqrt

/**
 * Offset of the camera shoulder perpendicular to the line through the opposite camera hip and the
 * opposite camera shoulder, relative to the length of that line.
 */
class ScapulaeRetractionAssessment(val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val hipCenter = packet.getPosition(LandmarkName.OPPOSITE_CAMERA_HIP)
        val cameraShoulderVector = hipCenter.minus(packet.getPosition(LandmarkName.CAMERA_SHOULDER))
        val oppositeShoulderVector = hipCenter.minus(packet.getPosition(LandmarkName.OPPOSITE_CAMERA_SHOULDER))
        // Unit normal of the hip-to-opposite-shoulder line
        val normalX = -oppositeShoulderVector.y
        val normalY = oppositeShoulderVector.x
        val inverseLength = 1.0 / sqrt(normalY * normalY + normalX * normalX)
        val normal = Vector2D(normalX * inverseLength, inverseLength * normalY)
        // Projecting onto the unit normal gives the perpendicular offset, and LEFT negates the
        // normal so both sides share a sign. Dividing by the line length makes it scale-free: an
        // offset of 0.1 over a length of 0.5 gives 0.2.
        val angle = cameraShoulderVector.dot(if (side == BodySide.LEFT) normal.negated() else normal) /
                oppositeShoulderVector.length()
        // The ratio travels as the degree value of the returned Angle.
        return Angle.fromDegreesClamped(angle)
    }
}
