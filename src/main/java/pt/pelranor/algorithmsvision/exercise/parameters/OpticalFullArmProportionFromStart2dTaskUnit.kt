/*
 * Divides the summed current upper arm getLimbAngle value and 2D forearm camera-plane length by
 * the summed upper arm and forearm getLimbAngle values of the reference packet, which is refreshed
 * when running starts.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Computes the length of the full arm as a proportion of its length at the start.
 *
 */
class OpticalFullArmProportionFromStart2dTaskUnit() : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // A null reference packet throws here.
        val upperArmLength3D = referencePacket!!.getLimbAngle(LimbName.UPPER_ARM)
        val forearmLength3D = referencePacket.getLimbAngle(LimbName.FOREARM)
        val upperArmLength2D = packet.getLimbAngle(LimbName.UPPER_ARM)
        val forearmLength2D = packet.getCameraLimbVector(LimbName.FOREARM).toVector2D().length()
        // Both segments are summed before dividing, so each counts by its size: 0.3 plus 0.2 now
        // against 0.3 plus 0.3 at the start gives 0.5 / 0.6, about 0.83.
        val referenceLength3D = upperArmLength3D + forearmLength3D
        val length2D = forearmLength2D + upperArmLength2D
        val result = length2D / referenceLength3D
        return Angle.fromDegreesClamped(result)
    }

    override val referencePacketType: RomAssessment.ReferencePacketType
        get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
}
