/*
 * Measures how much the angle between two camera limbs has changed since a reference packet, in
 * degrees. The caller chooses when that reference is captured by passing referencePacketType.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Angle.Companion.degrees
import pt.pelranor.algorithmsvision.body.data.bodysegment.CameraLimb
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class UnsignedAngleRomAssessment(private val firstLimb: CameraLimb,
                                 private val secondLimb: CameraLimb,
                                 override val referencePacketType: RomAssessment.ReferencePacketType) : VisionRomAssessment() {
    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        // The same limb pair is evaluated on the reference packet first. computeRom fails if that
        // packet is null, whatever referencePacketType was given.
        val angleBefore = firstLimb.computeVector(referencePacket!!).angleTo(secondLimb.computeVector(referencePacket))
        val angleAfter = firstLimb.computeVector(visionMotionPacket).angleTo(secondLimb.computeVector(visionMotionPacket))
        // Example: 30 degrees in the reference and 75 degrees now give a difference of 45.
        val difference = angleAfter.degrees - angleBefore.degrees
        // The raw difference is wrapped into the 360 degrees below the 180-degree bound.
        return Angle.fromDegrees(Angle.wrapDegrees(difference, Angle.DEGREES_180.degrees).toFloat())
    }
}
