/*
 * Measures the upper leg's current on-screen length as a fraction of its length in a reference
 * packet captured when running starts, and returns that fraction as degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraUpperlegProportionFromStartTaskUnit(): VisionRomAssessment() {

    override fun computeRom(
        visionMotionPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val limbName = LimbName.UPPER_LEG
        // Depth is dropped, so the result tracks apparent 2D length, which shrinks as the leg
        // turns toward or away from the camera.
        val upperLimbSize = visionMotionPacket
            .getCameraLimbVector(limbName)
            .toVector2D().length()

        // The !! requires the reference packet that the referencePacketType below arranges to be
        // set.
        val originalLength = referencePacket!!
            .getCameraLimbVector(limbName).toVector2D().length()
        // For example, a current length of 0.4 over a reference length of 0.5 gives 0.8. Unlike
        // the x-ratio units, there is no zero-length guard.
        val angle = (upperLimbSize / originalLength)
        return Angle.fromDegreesClamped(angle)
    }

    /**
     * Has the reference packet refreshed when running starts, so the ratio is measured relative to
     * the starting pose.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }
}
