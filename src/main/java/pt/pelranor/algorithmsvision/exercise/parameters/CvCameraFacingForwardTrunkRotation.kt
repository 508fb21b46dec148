package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import response.AngleConversions
import kotlin.math.acos

/**
 * We model the trunk rotation by the ratio between the current and the reference transversal width.
 * This width is computed from the distance between the landmarks at the two shoulders, and between the hip landmarks.
 * Both ratios are mapped with the inverse cosine and the hips angle is subtracted from the shoulders angle.
 *
 * The angle is negated when the opposite shoulder has a greater z than the shoulder.
 */
class CvCameraFacingForwardTrunkRotation : VisionRomAssessment() {

    /**
     * Reference widths are taken when the exercise starts running, so the stance at that moment
     * defines zero rotation.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }

    override fun computeRom(current: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val hipRefereceDist = reference!!.getDistance(LandmarkName.CAMERA_HIP, LandmarkName.OPPOSITE_CAMERA_HIP)

        val torsoRef = reference.getDistance(LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER)

        val hipRat = current.getDistance(LandmarkName.CAMERA_HIP, LandmarkName.OPPOSITE_CAMERA_HIP).let { it / maxOf(it, hipRefereceDist) }
        val torsoRat = current.getDistance(LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER).let { it / maxOf(it, torsoRef) }

        val hipAngle = AngleConversions.fromCosine(hipRat, Angle.Companion)
        val torsoAngle = Angle.fromRadians(acos(torsoRat))

        if(hipAngle.isUndefined() || torsoAngle.isUndefined()) {
            return Angle.ZERO
        } else {
            // Subtracting the hip angle removes whole-body turning and leaves shoulder rotation
            // relative to the hips. For example, shoulders at 0.5 (60 degrees) and hips at 0.87
            // (about 30) give about 30.
            val angDiff = torsoAngle - hipAngle
            // The width ratios carry no sign, so the difference is negated when the opposite
            // shoulder has a greater z than the shoulder.
            return if(current.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!.z > current.getLandmark(LandmarkName.SHOULDER)!!.z) angDiff.negate() else angDiff
        }

    }

}
