/*
 * Returns the unsigned angle between a horizontal axis and the full leg in 2D camera space, which
 * is the upper leg plus the lower leg. The axis follows the 2D chest vector: +X when the chest has
 * a positive x component, otherwise -X.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector2D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class LyingAngleCamFullLegWorldxWorldxyAssessment : VisionRomAssessment() {
  override fun computeRom(
    packet: VisionMotionPacket,
    referencePacket: VisionMotionPacket?,
  ): Angle =
    with(packet.getCameraLimbVector(LimbName.UPPER_LEG).toVector2D()) {
      val vector2D = this + packet.getCameraLimbVector(LimbName.LOWER_LEG).toVector2D()

      val toVector2D = packet.getCameraLimbVector(LimbName.CHEST).toVector2D()
      // A chest vector with zero x takes the -X branch.
      return if (toVector2D.dot(Vector2D.PLUS_X) > 0) {
        // Both branches use the full leg.
        vector2D.angleTo(Vector2D.PLUS_X)
      } else vector2D.angleTo(Vector2D.MINUS_X)
    }
}
