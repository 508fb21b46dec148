/*
 * Tracks vertical movement of the camera hip midpoint since a reference packet, divided by the
 * chest limb angle taken from that same reference packet.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CamHipRCamHipWorldyRChestRom : VisionRomAssessment() {
    override fun computeRom(internalPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
            val leftHip = internalPacket.getMidpoint(LandmarkName.CAMERA_HIP)
            val leftHipY = leftHip.y
            // The !! throws when no reference packet is passed, so this assessment depends on the
            // reference kind declared below.
            val leftHipReferenceY=referencePacket!!.getMidpoint(LandmarkName.CAMERA_HIP).y
            val chestCameraAngle = referencePacket.getLimbAngle(LimbName.CHEST)
            // Positive when the current hip y exceeds the reference y; for example, 0.55 - 0.50 =
            // 0.05 over a chest angle of 0.1 gives 0.5.
            val hipTransitionAngle= leftHipY-leftHipReferenceY
            return Angle.fromDegreesClamped(hipTransitionAngle / chestCameraAngle)
    }

    /**
     * Requests a reference packet updated whenever running starts, so the hip offset is measured
     * from the latest start.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }
}
