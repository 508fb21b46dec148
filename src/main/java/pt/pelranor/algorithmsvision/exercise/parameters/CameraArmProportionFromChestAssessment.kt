/*
 * Divides the sum of the upper-arm and forearm values from getLimbAngle by the chest value and
 * wraps that proportion as a clamped degree Angle; the reference packet is unused.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraArmProportionFromChestAssessment : VisionRomAssessment() {


    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val upperArmLength = packet.getLimbAngle(LimbName.UPPER_ARM)
        val forearmLength = packet.getLimbAngle(LimbName.FOREARM)
        val chestLength = packet.getLimbAngle(LimbName.CHEST)

        // Example: limb values 30 and 25 over a chest value of 40 give 55 / 40 = 1.375, which
        // becomes 1.375 degrees before clamping.
        val armsDiffFromChest = (upperArmLength + forearmLength) / chestLength

        return Angle.fromDegreesClamped(armsDiffFromChest)
    }
}
