/*
 * Gives the ratio of forearm length to upper-arm length from the limb vectors. It returns
 * Angle.ZERO when the two segments together are shorter than half the chest length.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CV_FOREARM_UPPER_ARM_PROPORTION : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {

        val upperArm = packet.getLimbVector(LimbName.UPPER_ARM)
        val foreArm = packet.getLimbVector(LimbName.FOREARM)
        val chest = packet.getLimbVector(LimbName.CHEST)
        val armsLength = (upperArm.length() + foreArm.length())
        val chestLength = (chest.length() / 2)

        return when (armsLength < chestLength) {
            true -> Angle.ZERO
            // Upper arm 0.3, forearm 0.25 and chest 0.4 pass the guard (0.55 ≥ 0.2) and give about
            // 0.83.
            false -> Angle.fromDegreesClamped(
                foreArm.length() /
                upperArm.length()
            )
        }
    }
}
