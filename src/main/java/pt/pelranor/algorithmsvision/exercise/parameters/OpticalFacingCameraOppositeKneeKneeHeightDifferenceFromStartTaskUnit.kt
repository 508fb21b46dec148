package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Computes how the vertical difference between the opposite knee and the knee
 * changed from the start. This value is taken as a proportion of the camera
 * chest length. This task assumes facing the camera.
 */

class OpticalFacingCameraOppositeKneeKneeHeightDifferenceFromStartTaskUnit() : VisionRomAssessment() {

    /**
     * Throws NullPointerException if the reference packet or either knee landmark is absent.
     */
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // Positive when the opposite knee's y exceeds the camera knee's y.
        val kneeHeight = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_KNEE)!!.y - packet.getLandmark(LandmarkName.CAMERA_KNEE)!!.y
        val kneeHeightFromStart = referencePacket!!.getLandmark(LandmarkName.OPPOSITE_CAMERA_KNEE)!!.y -
                referencePacket.getLandmark(LandmarkName.CAMERA_KNEE)!!.y
        // Divides the change in the knee gap by the current frame's 2D chest length. Example: gap
        // 0.02 at start and 0.08 now, with chest 0.3, gives 0.2.
        val displacement = (kneeHeight - kneeHeightFromStart) / packet.getCameraLimbVector(LimbName.CHEST).toVector2D().length()
        val result = displacement
        return Angle.fromDegreesClamped(result)
    }

    override val referencePacketType: RomAssessment.ReferencePacketType
        get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
}
