/*
 * Compares the two upper leg lengths as the ratio of opposite to camera side, returned through
 * Angle.fromDegreesClamped.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class RomUnitOpticalSittingUpperLegLengthSymmetry : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle {
        val ul = packet.getLimbVector(LimbName.UPPER_LEG)
        val oul = packet.getLimbVector(LimbName.OPPOSITE_UPPER_LEG)
        val ulLen = ul.length()

        val oulLen = oul.length()
        // Equal lengths give 1; for example, 0.45 / 0.5 gives 0.9.
        return Angle.fromDegreesClamped(oulLen / ulLen)
    }
}
