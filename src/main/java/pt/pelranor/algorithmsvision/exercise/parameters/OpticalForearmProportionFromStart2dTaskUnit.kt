/*
 * Divides the forearm's current 2D camera-plane length by the value getLimbAngle returns for the
 * forearm in the reference packet, which is refreshed when running starts, and passes the ratio to
 * Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Computes the 2D length of the forearm as a proportion of its length at the start.
 *
 */
class OpticalForearmProportionFromStart2dTaskUnit() : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // Requires a reference packet, since a null one throws from the !! before any division
        // happens.
        val forearmLength3D = referencePacket!!.getLimbAngle(LimbName.FOREARM)
        val forearmLength2D = packet.getCameraLimbVector(LimbName.FOREARM).toVector2D().length()
        val result = forearmLength2D / forearmLength3D
        return Angle.fromDegreesClamped(result)
    }

    override val referencePacketType: RomAssessment.ReferencePacketType
        get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
}
