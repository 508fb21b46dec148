/*
 * Returns the angle between the UPPER_ARM vector and PLUS_Y, using angleTo with no projection and
 * no side input.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class UpperArmVerticalityTaskUnit : VisionRomAssessment() {
    override fun computeRom(now: VisionMotionPacket, initial: VisionMotionPacket?): Angle {
        val uprightVector = now.getLimbVector(LimbName.UPPER_ARM)
        return uprightVector.angleTo(Vector3D.PLUS_Y)
    }
}
