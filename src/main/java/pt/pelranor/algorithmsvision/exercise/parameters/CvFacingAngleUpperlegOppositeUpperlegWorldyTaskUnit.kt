/*
 * Measures the signed angle between this side's upper-leg vector and the opposite upper-leg vector
 * in the same packet, with the sign axis chosen by side; no reference packet is needed.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvFacingAngleUpperlegOppositeUpperlegWorldyTaskUnit(

    private val side: BodySide

): VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        reference: VisionMotionPacket?
    ): Angle {
        val upperLeg = packet.getLimbVector(LimbName.UPPER_LEG)
        val oppositeUpperLeg = packet.getLimbVector(LimbName.OPPOSITE_UPPER_LEG)

        // RIGHT passes +Y as the second axis and every other side passes -Y, so the two sides
        // report the same leg spread with opposite axes.
        return if (side == BodySide.RIGHT)
            upperLeg.signedAngleInPlane(oppositeUpperLeg, Vector3D.PLUS_Y)
        else
            upperLeg.signedAngleInPlane(oppositeUpperLeg, Vector3D.MINUS_Y)
    }

}
