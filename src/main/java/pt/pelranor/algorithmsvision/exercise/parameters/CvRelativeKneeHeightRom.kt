package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

/**
 * Describes a height of a knee relative to an average between two hip joints, normalized over a
 * subject's chest length.
 *
 * The result is a dimension-less number and not an angle.
 * **/
class CvRelativeKneeHeightRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        val hip = packet.getMidpoint(LandmarkName.HIP)
        val chestLength = packet.getLimbVector(LimbName.CHEST).length()
        // A missing knee landmark throws.
        val knee = packet.getLandmark(LandmarkName.KNEE)!!
        // The result is positive when the knee's y exceeds the mid-hip's. A difference of 0.2 over
        // a 3D chest length of 0.4 gives 0.5.
        return Angle.fromDegreesClamped((knee.y - hip.y) / chestLength)
    }
}
