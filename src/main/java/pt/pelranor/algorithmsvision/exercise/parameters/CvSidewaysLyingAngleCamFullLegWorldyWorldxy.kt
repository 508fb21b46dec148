/*
 * Projects the camera upper-leg and lower-leg vectors to 2D, adds them into one whole-leg vector
 * and returns its angle to the 2D +Y axis.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector2D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSidewaysLyingAngleCamFullLegWorldyWorldxy(
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        // The sum runs from the start of the upper leg to the end of the lower leg only when the
        // two vectors are chained end to start.
        return packet.getCameraLimbVector(LimbName.UPPER_LEG).toVector2D()
            .plus(packet.getCameraLimbVector(LimbName.LOWER_LEG).toVector2D())
            .angleTo(Vector2D.PLUS_Y)
    }
}
