/*
 * Returns the angle between the 3D chest limb vector and the +X axis, whichever way along that
 * axis the chest points.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class LyingAngleTorsoXAxis3dAssessment : VisionRomAssessment() {
  override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
    val chest = packet.getLimbVector(LimbName.CHEST)
    // Flipping a chest that points toward negative x keeps the dot product non-negative, so the
    // angle stays within 0 to 90 degrees. Example: a chest along -X gives 0.
    val chestTowardPlusX = if (chest.dot(Vector3D.PLUS_X) < 0) chest.negated() else chest
    return chestTowardPlusX.angleTo(Vector3D.PLUS_X)
  }
}
