/*
 * Turns the camera-side ankle's horizontal shift since a reference frame into a signed value
 * scaled by torso length, and returns it as degrees. Shoulder depth decides the sign of the facing
 * direction, and the body side decides whether the movement is flipped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Angle.Companion.acDegrees
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import kotlin.math.sign

class AnkleHorizontalTranslationRomAssessment(private val side: BodySide): VisionRomAssessment() {
    /**
     * The reference packet is refreshed when running starts, so movement is measured from that
     * moment. computeRom fails if that packet is null.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val shoulder = visionMotionPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val oppositeShoulder = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        // Gives +1 or -1 from which shoulder is deeper. Equal shoulder depths give 0, which makes
        // the whole result zero.
        val directionSign = sign(shoulder.z - oppositeShoulder.z).toInt()

        val ankle = visionMotionPacket.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        val referenceAnkle = referencePacket!!.getLandmark(LandmarkName.CAMERA_ANKLE)!!
        val movement = referenceAnkle.x - ankle.x
        // Divides by the distance between the hip midpoint and the shoulder midpoint, so the shift
        // is relative to torso length in the image rather than in raw image units.
        val movementSize = movement / visionMotionPacket.getMidpoint(LandmarkName.CAMERA_HIP)
            .distanceTo(visionMotionPacket.getMidpoint(LandmarkName.CAMERA_SHOULDER))
        // Example: movement 0.1 and torso 0.5 give 0.2. On the left side with directionSign -1
        // this becomes -0.2, and on the right side it becomes +0.2.
        val translation = (if (side == BodySide.RIGHT) movementSize * -1 else movementSize) * directionSign
        return translation.acDegrees
    }
}
