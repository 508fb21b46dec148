/*
 * Compares the current vertical hip-to-ankle distance with half of that distance in a reference
 * packet taken when running starts. It returns the relative excess, capped at 1, as radians.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import kotlin.math.abs

class HipHeightLegAngleRomAssessment : VisionRomAssessment() {
    override val referencePacketType: RomAssessment.ReferencePacketType = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val hip = visionMotionPacket.getMidpoint(LandmarkName.HIP)
        val ankle = visionMotionPacket.getLandmark(LandmarkName.ANKLE)!!
        // computeRom fails if the reference packet is null.
        val referenceHip = referencePacket!!.getMidpoint(LandmarkName.HIP)
        val referenceAnkle = referencePacket.getLandmark(LandmarkName.ANKLE)!!
        // Half of the reference vertical span serves as the unit for the coefficient below.
        val referenceLegSize = abs(referenceHip.y - referenceAnkle.y)/2
        // Example: a reference span of 0.8 gives a unit of 0.4, and a current span of 0.6 gives
        // (0.6 - 0.4) / 0.4 = 0.5. A current span equal to half the reference gives 0, and smaller
        // spans go negative.
        val coefficient = (abs(hip.y - ankle.y) - referenceLegSize)/(referenceLegSize)
        // Only the upper end is capped, so negative coefficients pass through unchanged.
        return Angle.fromRadians(if( coefficient > 1.0 ) 1.0 else coefficient)
    }
}
