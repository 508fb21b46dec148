/*
 * Scales the upper arm's limb angle by the on-screen chest length, giving a value normalised to
 * body size that is then read as degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraUpperArmProportionFromChestTaskUnit(): VisionRomAssessment() {

    override fun computeRom(
        visionMotionPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        // The chest length ignores depth, via toVector2D. For example, an upper-arm value of 90
        // over a chest length of 0.5 gives 180.
        val angle = visionMotionPacket.getLimbAngle(LimbName.UPPER_ARM) / visionMotionPacket.getCameraLimbVector(LimbName.CHEST)
            .toVector2D().length()
        return Angle.fromDegreesClamped(angle)
    }
}
