/*
 * Measures the signed angle between the two full legs in the plane set by the +Y axis. Each full
 * leg is the sum of its lower-leg and upper-leg limb vectors, and the angle is measured from this
 * side's leg to the opposite leg.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class LyingAngleBetweenLegsGravityPlaneAssessment : VisionRomAssessment() {
  override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
    val vector3D = packet.getLimbVector(LimbName.LOWER_LEG) + packet.getLimbVector(LimbName.UPPER_LEG)
    val opositeVector3D =
      packet.getLimbVector(LimbName.OPPOSITE_LOWER_LEG) + packet.getLimbVector(LimbName.OPPOSITE_UPPER_LEG)
    return vector3D.signedAngleInPlane(opositeVector3D, Vector3D.PLUS_Y)
  }
}
