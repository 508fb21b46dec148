/*
 * Scales the upper leg's limb angle by the on-screen chest length, giving a body-size-normalised
 * value that is read as degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraUpperlegProportionFromChestTaskUnit(): VisionRomAssessment() {

    override fun computeRom(
        visionMotionPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        // The chest vector is flattened to 2D before its length is taken. For example, a value of
        // 60 over a chest length of 0.4 gives 150.
        val angle = visionMotionPacket.getLimbAngle(LimbName.UPPER_LEG) / visionMotionPacket.getCameraLimbVector(LimbName.CHEST)
            .toVector2D().length()
        return Angle.fromDegreesClamped(angle)
    }
}
