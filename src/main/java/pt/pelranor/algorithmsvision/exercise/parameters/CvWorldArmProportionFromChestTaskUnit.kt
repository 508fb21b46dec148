/*
 * Reports the ratio of upper-arm plus forearm length to chest length as an Angle, reading only the
 * current packet.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldArmProportionFromChestTaskUnit : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        val totalArmLength =
            packet.getLimbVector(LimbName.UPPER_ARM).length() +
                packet.getLimbVector(LimbName.FOREARM).length()
        // For example, (0.3 + 0.25) / 0.4 gives 1.375, which is handed to fromDegreesClamped as a
        // degree value without conversion.
        val proportion = totalArmLength / packet.getLimbVector(LimbName.CHEST).length()
        return Angle.fromDegreesClamped(proportion)
    }
}
