/*
 * For each packet, divides the length of the current camera upper-arm vector, projected onto X and
 * Y, by an upper-arm value read from a reference packet. The reference packet is refreshed when
 * running starts, and the ratio is returned through Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class OpticalUpperArmProportionFromStart2dAssessment : VisionRomAssessment() {

    override val referencePacketType = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?) : Angle {
        val limbName: LimbName = LimbName.UPPER_ARM
        // The !! throws if no reference packet was supplied. This value is the divisor, so a zero
        // gives an infinite ratio, or NaN when the projected length is also zero.
        val armLength: Double = referencePacket!!.getLimbAngle(limbName)
        val upperArmVector: Vector3D = packet.getCameraLimbVector(limbName)
        val xySymmetricVector = upperArmVector.toVector2D()
        // Dropping z keeps only the image-plane extent. For example, a projected length of 0.3
        // over 0.6 passes 0.5 as degrees.
        return Angle.fromDegreesClamped(xySymmetricVector.length() / armLength)
    }

}
