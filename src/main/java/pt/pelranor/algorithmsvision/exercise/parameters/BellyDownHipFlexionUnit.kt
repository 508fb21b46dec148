/*
 * Gives the upper leg's signed angle in the world X-Z plane. The pair of reference axes is chosen
 * from the sign of the chest's x component.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class BellyDownHipFlexionUnit : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        refPacket: VisionMotionPacket?,
    ): Angle {
        val upperLeg = packet.getLimbVector(LimbName.UPPER_LEG)
        val chest = packet.getLimbVector(LimbName.CHEST)
        // A chest x below 0 picks minus-X with plus-Z. An x of 0 or more picks plus-X with
        // minus-Z, so both axes flip together.
        return if(chest.x < 0.0) upperLeg.signedAngleInPlane(Vector3D.MINUS_X, Vector3D.PLUS_Z)
            else upperLeg.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.MINUS_Z)
    }

}
