/*
 * Builds a ratio from current leg measures over leg angles taken from a reference packet that is
 * captured when running starts, and returns it as a clamped angle value.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class RomUnitCvFullLegProportionFromStart2dTaskUnit: VisionRomAssessment() {

    /**
     * Asks the base class to refresh the reference packet when running starts; computeRom needs
     * that packet to be non-null.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        val upperLegName = LimbName.UPPER_LEG
        val lowerLegName = LimbName.LOWER_LEG

        // The reference packet must be present here, or `!!` throws.
        val uppleLegAngleReference = referencePacket!!.getLimbAngle(upperLegName)
        val lowerLegAngleReference = referencePacket.getLimbAngle(lowerLegName)

        val uppleLegAngle = packet.getLimbAngle(upperLegName)
        val lowerLegLength = packet.getCameraLimbVector(lowerLegName).toVector2D().length()
        // The numerator adds the current upper-leg angle to the current 2D lower-leg length, and
        // the denominator adds the two reference limb angles; for example (40 + 0.3) / (40 + 50)
        // gives about 0.45 before clamping.
        return Angle.fromDegreesClamped((uppleLegAngle + lowerLegLength) / (uppleLegAngleReference + lowerLegAngleReference))
    }

}
