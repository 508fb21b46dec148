/*
 * Returns the angle between the camera CHEST vector, reduced with toVector2D, and Vector2D.PLUS_X.
 * The vector is flipped first whenever its x component is negative, so the direction along the
 * torso does not change the result.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

class LyingAngleTorsoXAxis2DTaskUnit : VisionRomAssessment() {
  override fun computeRom(
    currentPacket: VisionMotionPacket,
    referencePacket: VisionMotionPacket?
  ): Angle {

    var chestVector = currentPacket.getCameraLimbVector(LimbName.CHEST).toVector2D()
    val xAxis = Vector2D.PLUS_X
    if (chestVector.dot(xAxis) < 0)
      chestVector = chestVector.negated()

    return chestVector.angleTo(xAxis)
  }
}
