/*
 * Tracks how far the camera hip midpoint has moved from its position in a reference packet
 * refreshed when running starts. The shift is normalised by the current hip-to-shoulder midpoint
 * distance.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvFacingDistHipDisplacementTaskUnit() : VisionRomAssessment() {
    /**
     * This reference type is required because computeRom dereferences the reference with !!, and a
     * null reference would throw.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

    override fun computeRom(
        packet: VisionMotionPacket,
        reference: VisionMotionPacket?
    ): Angle {
        val displacement: Double = reference!!.getMidpoint(LandmarkName.CAMERA_HIP).toVector2D().minus(packet.getMidpoint(LandmarkName.CAMERA_HIP).toVector2D()).length()
        val shoulderDisplacement: Double = packet.getMidpoint(LandmarkName.CAMERA_HIP).distanceTo(packet.getMidpoint(LandmarkName.CAMERA_SHOULDER))
        // With a hip-to-shoulder distance of 0.25, that example yields 0.2.
        return Angle.fromDegreesClamped(displacement / shoulderDisplacement)
    }
}
