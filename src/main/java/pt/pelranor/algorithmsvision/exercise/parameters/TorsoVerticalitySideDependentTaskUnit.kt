/*
 * Returns the CHEST vector's signed angle from signedAngleInPlane with fixed PLUS_Y and MINUS_Z
 * arguments. The same result is used for both sides, since the class takes no side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class TorsoVerticalitySideDependentTaskUnit : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {
        val chest = now.getLimbVector(LimbName.CHEST)
        return chest.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.MINUS_Z)
    }
}
