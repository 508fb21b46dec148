/*
 * Computes an angle from how far the camera-space knee has moved vertically since a reference
 * packet captured when running starts, as the arctangent of that shift over a value read from the
 * reference packet.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.atan

class CvFacingAngleUpperlegUpperlegFromStartTaskUnit: VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        reference: VisionMotionPacket?
    ): Angle {
        val kneeCamera = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
        // The negated difference is positive when the current knee y is smaller than the reference
        // y; for example, reference 0.60 and current 0.50 give deltaY 0.10.
        val deltaY = -(kneeCamera.y - reference!!.getLandmark(LandmarkName.CAMERA_KNEE)!!.y)
        val chestLength = reference.getLimbAngle(LimbName.CHEST)
        return Angle.fromRadians(atan(deltaY / chestLength))
    }

    /**
     * Requests a reference packet refreshed on start running; computeRom dereferences it with !!,
     * so a missing reference throws.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }

}
