/*
 * Returns the angle between the configured world limb's vector in the current packet and a fixed
 * reference vector, taken directly from angleTo. The reference packet is unused.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.bodysegment.WorldLimb
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class UnsignedWorldAngleRomAssessment(private val worldLimb: WorldLimb,
                                      private val referenceVector: Vector3D) : VisionRomAssessment() {
    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        return worldLimb.computeVector(visionMotionPacket).angleTo(referenceVector)
    }
}
