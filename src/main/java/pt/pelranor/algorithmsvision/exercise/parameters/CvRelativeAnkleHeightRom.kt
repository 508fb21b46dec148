package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

/**
 * Describes a height of an ankle relative to an average between two hip joints, normalized over a
 * subject's chest length.
 *
 * The result is a dimension-less number and not an angle.
 * **/
class CvRelativeAnkleHeightRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        val hip = packet.getMidpoint(LandmarkName.HIP)
        val chestLength = packet.getLimbVector(LimbName.CHEST).length()
        // A missing ankle landmark throws.
        val ankle = packet.getLandmark(LandmarkName.ANKLE)!!
        // The result is positive when the ankle's y exceeds the mid-hip's. A difference of 0.3
        // over a 3D chest length of 0.5 gives 0.6.
        return Angle.fromDegreesClamped((ankle.y - hip.y) / chestLength)
    }
}
