/*
 * Returns the current signed vertical difference between hip midpoint and ankle as a fraction of
 * the same difference in a reference packet refreshed when running starts. The ratio is passed
 * through Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class HipHeightProportionRomAssessment : VisionRomAssessment() {
    override val referencePacketType: RomAssessment.ReferencePacketType = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val hip = visionMotionPacket.getMidpoint(LandmarkName.HIP)
        val ankle = visionMotionPacket.getLandmark(LandmarkName.ANKLE)!!
        val referenceHip = referencePacket!!.getMidpoint(LandmarkName.HIP)
        val referenceAnkle = referencePacket.getLandmark(LandmarkName.ANKLE)!!
        // Example: a current difference of -0.3 against a reference of -0.6 gives 0.5. The signs
        // cancel, so the ratio stays positive while the hip keeps the same vertical side of the
        // ankle as in the reference.
        return Angle.fromDegreesClamped((hip.y - ankle.y) / (referenceHip.y - referenceAnkle.y))
    }
}
