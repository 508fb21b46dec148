/*
 * Compares the current feet-to-body-height ratio with the same ratio taken from a reference packet
 * held from the first start. Both packets use the camera ankle with the larger y as the feet, and
 * the vertical distance from there to the camera eye midpoint as the body height. Every landmark
 * lookup uses !!, and referencePacket must be non-null.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.max

class FeetTopmarginWorldyBodyHeightFromFirstStartRom : VisionRomAssessment() {
    override fun computeRom(internalPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val ankleName = LandmarkName.CAMERA_ANKLE
        val oppositeAnkleName = LandmarkName.OPPOSITE_CAMERA_ANKLE
        val eyeName = LandmarkName.CAMERA_EYE
        val ankleHeight = internalPacket.getLandmark(ankleName)!!.y
        val oppositeAnkleHeight = internalPacket.getLandmark(oppositeAnkleName)!!.y
        // max on y picks the ankle with the larger y value, which is taken as the feet position.
        val feetHeight = max(ankleHeight, oppositeAnkleHeight)
        val bodyHeight = feetHeight - internalPacket.getMidpoint(eyeName).y
        val referenceAnkleHeight = referencePacket!!.getLandmark(ankleName)!!.y
        val referenceOppositeAnkleHeight = referencePacket.getLandmark(oppositeAnkleName)!!.y
        val referenceFeetHeight = max(referenceAnkleHeight, referenceOppositeAnkleHeight)
        // This is built the same way as bodyHeight, so the two ratios are like for like: a current
        // 0.9 / 0.6 = 1.5 over a reference 0.9 / 0.45 = 2 yields 0.75.
        val referenceBodyHeight=referenceFeetHeight-referencePacket.getMidpoint(eyeName).y
        // Current feet-to-body-height ratio against the one of the first start
        return Angle.fromDegreesClamped((feetHeight/bodyHeight) / (referenceFeetHeight/referenceBodyHeight))
    }

    /**
     * The reference is captured on the first start and kept, rather than renewed on each start.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_ON_FIRST_START_RUNNING
    }
}
