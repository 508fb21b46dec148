package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.absoluteValue
import kotlin.math.min
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Calculates the percentage of the distance between the hip and the two knees,using the y value as a measure, and
 * the min distance of the two knees to the line of the hip
 * @return the distance of the mid hip point to the smaller of the two knees, divided by the chest length
 */
class OpticalFacingDistHipKneesWorldyMinTaskUnit() : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val hip = packet.getMidpoint(LandmarkName.HIP)

        val knee = packet.getLandmark(LandmarkName.KNEE)!!
        val oppositeKnee = packet.getLandmark(LandmarkName.OPPOSITE_KNEE)!!
        // min picks the smaller signed offset before the absolute value is taken. With offsets 0.3
        // and 0.1 it yields 0.1; with 0.2 and -0.5 it yields 0.5.
        val maxDistance = (min(knee.y - hip.y, oppositeKnee.y - hip.y)).absoluteValue

        // Example: 0.1 over a chest length of 0.4 gives 0.25.
        val result = maxDistance / packet.getLimbVector(LimbName.CHEST).length()
        return Angle.fromDegreesClamped(result)
    }
}
