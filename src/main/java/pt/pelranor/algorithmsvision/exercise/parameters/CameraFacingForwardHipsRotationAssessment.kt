/*
 * Divides the current camera hip-to-opposite-hip distance by the same distance in the reference
 * packet and converts the ratio with AngleConversions.fromRatio. The class adds no sign of its
 * own, and undefined results become Angle.ZERO.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import response.AngleConversions
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraFacingForwardHipsRotationAssessment : VisionRomAssessment() {

    /**
     * The reference packet is refreshed when running starts, and computeRom requires it through
     * !!.
     */
    override val referencePacketType get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        // Hips rotation

        val hipLeftLandmark = LandmarkName.CAMERA_HIP
        // The names say left and right, but the values are just CAMERA_HIP and
        // OPPOSITE_CAMERA_HIP.
        val hipRightLandmark = LandmarkName.OPPOSITE_CAMERA_HIP

        val distance = referencePacket!!.getDistance(
            hipLeftLandmark, hipRightLandmark
        )

        val distanceHypothetical = packet.getDistance(
            hipLeftLandmark, hipRightLandmark
        )

        // This holds a plain width ratio, not radians. Example: 0.3 over 0.4 gives 0.75.
        val rotationAngleInRadians = distanceHypothetical / distance
        val angle = AngleConversions.fromRatio(rotationAngleInRadians, Angle.Companion)

        if (angle.isUndefined()) {
            return Angle.ZERO
        }
        return angle
    }

}
