/*
 * Computes the configured world limb's vector from the packet and returns the signed angle that
 * RomUnit.signedAngleOfVector derives from it. The reference packet plays no part.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.bodysegment.WorldLimb
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class BodySegmentElevationRomAssessment(private val worldLimb: WorldLimb) : VisionRomAssessment() {
    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val vector = worldLimb.computeVector(visionMotionPacket)
        return RomUnit.signedAngleOfVector(vector)
    }
}
