package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.absoluteValue
import kotlin.math.max
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Calculates the percentage of the distance between the hip and the two knees,using the y value as a measure, and
 * the max distance of the two knees to the line of the hip
 * @return the distance of the mid hip point to the greater of the two knees, divided by the chest length
 */
class OpticalFacingDistHipKneesWorldyTaskUnit() : VisionRomAssessment() {
    /**
     * Uses no reference packet; the result depends only on the current frame.
     */
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val hip = packet.getMidpoint(LandmarkName.HIP)

        val knee = packet.getLandmark(LandmarkName.KNEE)!!
        val oppositeKnee = packet.getLandmark(LandmarkName.OPPOSITE_KNEE)!!
        // max picks the larger signed offset before the absolute value is taken. With offsets 0.2
        // and -0.5 it yields 0.2, not 0.5.
        val maxDistance = (max(knee.y - hip.y, oppositeKnee.y - hip.y)).absoluteValue

        // Example: 0.2 over a chest length of 0.4 gives 0.5.
        val result = maxDistance / packet.getLimbVector(LimbName.CHEST).length()
        return Angle.fromDegreesClamped(result)
    }
}
