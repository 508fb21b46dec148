/*
 * Measures the forearm's current x extent as a multiple of its x extent in a reference packet
 * captured when running starts, ignoring direction, and returns the multiple as degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.abs
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraXAxisLowerArmLengthInReferenceXAxisLowerArmLengthsTaskUnit: VisionRomAssessment() {

    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val limbName = LimbName.FOREARM
        // The !! relies on the reference packet that referencePacketType below arranges.
        val referenceVector = referencePacket!!
            .getCameraLimbVector(limbName)
        val originalVector = visionMotionPacket.getCameraLimbVector(limbName)
        // A zero reference x returns a fixed 1 degree instead of dividing.
        if (referenceVector.x  == 0.0){
            return Angle.fromDegrees(1.0)
        }
        // abs discards the sign. For example, a current x of -0.15 against a reference x of 0.3
        // gives 0.5.
        return Angle.fromDegreesClamped(abs(originalVector.x / referenceVector.x))
    }

    /**
     * Has the base class capture the reference packet when running starts.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }
}
