package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import kotlin.math.asin
import kotlin.math.max

/**
 * Measures ROM assuming the movement is a vertical squat, as perceived by the camera: the drop of the camera hip
 * since the reference packet is compared with the camera lengths of the upper and lower leg.
 */
class UpperLegLowerLegFromStartSquatsRom : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // A null reference packet throws here. Leg length is the upper plus lower camera leg taken
        // from the reference, so it stays fixed from the start.
        val upperLegCamera = referencePacket!!.getLimbAngle(LimbName.UPPER_LEG)
        val lowerLegCamera = referencePacket.getCameraLimbVector(LimbName.LOWER_LEG).toVector2D().length() + upperLegCamera
        val cameraHip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!.y
        val hipReference = referencePacket.getLandmark(LandmarkName.CAMERA_HIP)!!.y
        // Only a drop of the hip counts. A hip at or above its start clamps to zero, giving ratio
        // 1 and Angle.ZERO.
        val diff =  max(0.0, cameraHip - hipReference)
        val newCameraLegDistance = lowerLegCamera - diff
        val ratio = newCameraLegDistance / lowerLegCamera
        if (ratio >= 1) {
            return Angle.ZERO
        }
        // Ratio 0.5 gives asin 30°, which doubles to 60°, so the returned angle is 180 - 60 =
        // 120°.
        val angleRadians = asin(ratio) * 2
        val angle = 180 - Angle.fromRadians(angleRadians).degrees
        return Angle.normalized(angle)
    }

    /**
     * The leg lengths and hip baseline above come from this reference, refreshed when running
     * starts.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }
}
