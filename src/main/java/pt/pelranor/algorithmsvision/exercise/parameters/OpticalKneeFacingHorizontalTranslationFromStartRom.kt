/*
 * Reports how far the camera knee has moved along x since a reference packet, scaled by torso
 * size. The result is unsigned, with the ratio passed to Angle as degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalKneeFacingHorizontalTranslationFromStartRom : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        // The !! requires a non-null reference packet holding CAMERA_KNEE. The override of
        // referencePacketType below declares which reference is wanted.
        val kneeRelationToStart = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!.x - referencePacket!!.getLandmark(LandmarkName.CAMERA_KNEE)!!.x
        // Torso size is the distance between the CAMERA_HIP and CAMERA_SHOULDER midpoints, which
        // makes the reading independent of scale.
        val torsoSize = packet.getMidpoint(LandmarkName.CAMERA_HIP)
            .distanceTo(packet.getMidpoint(LandmarkName.CAMERA_SHOULDER))
        val normalizedValue = kneeRelationToStart / torsoSize
        // For example, a knee shift of -0.1 over a torso of 0.5 gives -0.2, which becomes 0.2
        // degrees before clamping.
        return Angle.fromDegreesClamped(if (normalizedValue < 0) -1 * normalizedValue else normalizedValue)
    }

    override val referencePacketType get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
}
