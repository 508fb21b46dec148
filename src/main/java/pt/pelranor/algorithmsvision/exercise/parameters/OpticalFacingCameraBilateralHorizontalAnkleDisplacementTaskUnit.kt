package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.absoluteValue
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Computes the horizontal displacement of both ankles from the start.
 * This value is taken as a percentage from the camera torso length,
 * from shoulder to hip. This task assumes facing the camera.
 */

class OpticalFacingCameraBilateralHorizontalAnkleDisplacementTaskUnit(private val side: BodySide) : VisionRomAssessment() {

    /**
     * Throws NullPointerException if the reference packet or any ankle landmark is missing. The
     * reference packet is refreshed when running starts, so the displacement is measured from that
     * frame.
     */
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val ankle = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        val oppositeAnkle = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_ANKLE)!!
        val ankleFromStart = referencePacket!!.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        val oppositeAnkleFromStart = referencePacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_ANKLE)!!

        //The difference of the x coordinate of each ankle from start
        var displacement = ankle.x - ankleFromStart.x
        var displacement2 = oppositeAnkle.x - oppositeAnkleFromStart.x

        // Each side negates a different ankle, and the opposite ankle's shift is then subtracted.
        // For RIGHT the result is (d1 + d2) / torso, where d1 and d2 are the raw x shifts; for
        // LEFT it is the negation of that.
        if (side == BodySide.RIGHT) {
            displacement *= -1
        } else {
            displacement2 *= -1
        }
        val torsoVector = packet.getMidpoint(LandmarkName.CAMERA_HIP).distanceTo(packet.getMidpoint(LandmarkName.CAMERA_SHOULDER)).absoluteValue
        // Example: side RIGHT, both ankles shift x by +0.05, torso 0.5, gives 0.1 + 0.1 = 0.2.
        val result = (displacement2 / torsoVector) -
                (displacement / torsoVector)
        // The ratio is passed as a degree value, so 0.2 becomes 0.2 degrees before clamping.
        return Angle.fromDegreesClamped(result)
    }

    override val referencePacketType: RomAssessment.ReferencePacketType
        get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
}
