/*
 * Returns the angle between the CHEST vector and PLUS_Y, using angleTo with no plane projection
 * and no side input.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class TorsoVerticalityNoProjTaskUnit : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {
        val chest = now.getLimbVector(LimbName.CHEST)
        return chest.angleTo(Vector3D.PLUS_Y)
    }
}
