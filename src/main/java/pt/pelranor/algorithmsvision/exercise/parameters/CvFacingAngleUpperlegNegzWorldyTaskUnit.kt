/*
 * Computes a side-dependent signed angle of the upper-leg limb vector measured against world -Z,
 * and returns it as the range-of-motion value; the reference packet is not read.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvFacingAngleUpperlegNegzWorldyTaskUnit(

    private val side: BodySide

): VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        reference: VisionMotionPacket?
    ): Angle {
        val v = packet.getLimbVector(LimbName.UPPER_LEG)

        // Only the second signedAngleInPlane argument changes with side: RIGHT uses +Y, and every
        // other side value takes the -Y branch.
        return if (side == BodySide.RIGHT)
            v.signedAngleInPlane(Vector3D.MINUS_Z, Vector3D.PLUS_Y)
        else
            v.signedAngleInPlane(Vector3D.MINUS_Z, Vector3D.MINUS_Y)
    }

}
