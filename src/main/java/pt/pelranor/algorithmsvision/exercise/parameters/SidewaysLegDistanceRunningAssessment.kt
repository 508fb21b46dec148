/*
 * Averages the camera-side ankle, knee and hip x positions, each flipped so that positive follows
 * the foot's direction, then divides the mean by the reference packet's chest value. The
 * overridden reference type tells callers which reference packet to supply.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

/**
 * Mean sideways position of the camera-side ankle, knee and hip along the foot direction,
 * relative to the chest length of the reference packet.
 */
class SidewaysLegDistanceRunningAssessment : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val footIndex = packet.getLandmark(LandmarkName.FOOT_INDEX)!!
        val heel = packet.getLandmark(LandmarkName.HEEL)!!
        // Direction is 1 when the foot index lies at larger x than the heel. Equal x gives −1. For
        // example, x values of 0.2, 0.3 and 0.4 with a direction of −1 give a centerX of −0.3.
        val direction = if (footIndex.x > heel.x) 1.0 else -1.0
        val centerX = (packet.getPosition(LandmarkName.CAMERA_ANKLE).x * direction +
                packet.getPosition(LandmarkName.CAMERA_KNEE).x * direction +
                packet.getPosition(LandmarkName.CAMERA_HIP).x * direction) / 3.0
        // referencePacket must be non-null here, or the !! throws NullPointerException.
        val chestLength = referencePacket!!.getLimbAngle(LimbName.CHEST)
        return Angle.fromDegreesClamped(centerX / chestLength)
    }

    /**
     * Requests a reference packet of type REFERENCE_PACKET_UPDATED_ON_START_RUNNING, which
     * supplies the chest divisor above.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }
}
