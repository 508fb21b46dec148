/*
 * Divides the LOWER_LEG value from getLimbAngle by the 2D length of the camera CHEST vector and
 * returns the ratio through Angle.fromDegreesClamped; for example, 0.3 / 0.5 gives 0.6.
 */
package pt.pelranor.algorithmsvision.exercise.parameters


import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class LowerlegProportionFromChestTaskUnit : VisionRomAssessment() {
  override fun computeRom(
    currentPacket: VisionMotionPacket,
    referencePacket: VisionMotionPacket?,
  ): Angle {
    val chestHeight = currentPacket.getCameraLimbVector(LimbName.CHEST).toVector2D().length()
    val proportion = currentPacket.getLimbAngle(LimbName.LOWER_LEG) / chestHeight
    return Angle.fromDegreesClamped(proportion)
  }
}
