/*
 * Measures, for one body side, the angle between world minus-Z and the cross product of the chest
 * limb vector with the hip symmetric vector. For the left side the hip vector is negated first.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class AllAngleHipsPointingZWorldzWorldUnit(private val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(
        packet: VisionMotionPacket,
        refPacket: VisionMotionPacket?,
    ): Angle {
        var hip = packet.getSymmetricVector(LandmarkName.HIP)
        // Since cross(a, -b) equals -cross(a, b), negating the hip vector for LEFT reverses the
        // normal produced below.
        hip = if (side == BodySide.LEFT) hip.negated() else hip
        val normalChest = packet.getLimbVector(LimbName.CHEST)
        return normalChest.cross(hip).angleTo(Vector3D.MINUS_Z)
    }

}
