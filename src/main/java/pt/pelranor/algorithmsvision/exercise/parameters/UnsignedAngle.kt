package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.bodysegment.WorldLimb
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * The unsigned angle between a world limb and a fixed axis in one frame (RomUnit.getUnsignedAngle).
 */
class UnsignedAngle(private val limb: WorldLimb?, private val axis: Vector3D) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle =
        limb!!.computeVector(packet).angleTo(axis)
}
