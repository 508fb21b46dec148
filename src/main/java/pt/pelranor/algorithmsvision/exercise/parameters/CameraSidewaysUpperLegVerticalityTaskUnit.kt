/*
 * Measures how far the camera-side upper leg leans from the vertical +Y axis, as a signed angle
 * whose sign convention depends on the configured body side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraSidewaysUpperLegVerticalityTaskUnit(val side: BodySide): VisionRomAssessment() {

    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle{
        val upperLegCenter = visionMotionPacket.getCameraLimbVector(LimbName.UPPER_LEG)
        // RIGHT picks -Z, and every other side value picks +Z, so the same pose gives opposite
        // signs for the two sides.
        val facingDirectionVector = if(side == BodySide.RIGHT) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        // The upper-leg vector is the receiver and +Y the target, while the facing vector fixes
        // which rotation direction counts as positive.
        return upperLegCenter.signedAngleInPlane(Vector3D.PLUS_Y, facingDirectionVector)
    }
}
