/*
 * Reports the chest value from getLimbAngle directly as an Angle in degrees, ignoring the
 * reference packet.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraChestLengthAssessment() : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        val chestLengthDegrees = packet.getLimbAngle(LimbName.CHEST)

        // Only values above 360 short-circuit to MAX_ANGLE; exactly 360 and anything lower,
        // negatives included, go to fromDegrees.
        if (chestLengthDegrees > 360.0) {
            return Angle.MAX_ANGLE
        }

        return Angle.fromDegrees(chestLengthDegrees)
    }

}
