/*
 * Compares the camera-side upper arm's current x extent with its x extent in a reference packet
 * captured when running starts, and returns the signed ratio as degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraUpperArmXScaleToReferenceUpperArmXLengthTaskUnit(): VisionRomAssessment() {

    override fun computeRom(
        visionMotionPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val limbName = LimbName.UPPER_ARM
        // The reference packet must be non-null here. Despite its name, upperLimbSize holds the
        // reference vector, and referenceVector holds the current one.
        val upperLimbSize = referencePacket!!
            .getCameraLimbVector(limbName)
        val referenceVector = visionMotionPacket.getCameraLimbVector(limbName)
        // A zero reference x would make the division undefined, so the method returns a fixed 1
        // degree instead.
        if(upperLimbSize.x  == 0.0){
            return Angle.fromDegrees(1.0)
        }
        // There is no abs, so a reversed direction stays negative. For example, a current x of
        // -0.3 against a reference x of 0.6 gives -0.5.
        return Angle.fromDegreesClamped(referenceVector.x / upperLimbSize.x)
    }

    /**
     * Tells the base class to refresh the reference packet when running starts, which supplies the
     * non-null reference that computeRom needs.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }
}
