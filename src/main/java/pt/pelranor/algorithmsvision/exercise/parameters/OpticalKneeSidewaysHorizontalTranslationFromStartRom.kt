/*
 * Reports the camera knee's depth (z) change since a reference packet, scaled by torso size. The
 * sign is set by which shoulder is nearer in z, so the value stays signed, unlike the facing
 * variant's absolute value.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.sign
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalKneeSidewaysHorizontalTranslationFromStartRom : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val shoulderZ = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.z
        val oppositeShoulderZ = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!.z
        // The result is -1, 0 or 1. Equal shoulder depths give 0, which forces the whole reading
        // to zero.
        val shoulderSign = sign(shoulderZ - oppositeShoulderZ).toInt()
        // For example, shoulder z values of 0.4 and 0.1 give sign 1. A knee z change of 0.05 from
        // the reference then stays 0.05.
        val kneeRelationToStart = (packet.getLandmark(LandmarkName.CAMERA_KNEE)!!.z - referencePacket!!.getLandmark(LandmarkName.CAMERA_KNEE)!!.z) * shoulderSign
        val torsoSize = packet.getMidpoint(LandmarkName.CAMERA_HIP)
            .distanceTo(packet.getMidpoint(LandmarkName.CAMERA_SHOULDER))
        // Continuing the example, dividing by a torso size of 0.5 gives 0.1, which is passed as
        // degrees.
        val normalizedValue = kneeRelationToStart / torsoSize
        return Angle.fromDegreesClamped(normalizedValue)
    }

    /**
     * This supplies the reference packet that the !! above requires.
     */
    override val referencePacketType get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
}
