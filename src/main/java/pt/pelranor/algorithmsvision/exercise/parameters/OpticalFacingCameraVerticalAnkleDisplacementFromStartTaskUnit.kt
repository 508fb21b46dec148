package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Computes the vertical displacement of a particular ankle from the start.
 * This value is taken as a proportion of the camera chest length
 * at the start. This task assumes facing the camera.
 */

class OpticalFacingCameraVerticalAnkleDisplacementFromStartTaskUnit() : VisionRomAssessment() {

    /**
     * Throws NullPointerException when the reference packet or its CAMERA_ANKLE landmark is null.
     */
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val ankle = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        val ankleFromStart = referencePacket!!.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        // Chest length comes from the reference packet, so the scale stays fixed for the run.
        // Example: y rises by 0.06 with chest 0.3, giving 0.2.
        val displacement = (ankle.y - ankleFromStart.y) /
                referencePacket.getCameraLimbVector(LimbName.CHEST).toVector2D().length()
        return Angle.fromDegreesClamped(displacement)
    }

    override val referencePacketType: RomAssessment.ReferencePacketType
        get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
}
