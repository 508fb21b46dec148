/*
 * Compares forearm and upper arm lengths, each measured on a limb vector after toVector2D, and
 * rejects frames where the arm looks too short next to the chest.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

/** Forearm to upper arm length ratio; ZERO when the arm is short against the chest. */
class ForearmUpperArmProportionTaskUnit : VisionRomAssessment() {
  override fun computeRom(
    currentPacket: VisionMotionPacket,
    referencePacket: VisionMotionPacket?
  ): Angle {
    val up = currentPacket.getLimbVector(LimbName.UPPER_ARM).toVector2D().length()
    val low = currentPacket.getLimbVector(LimbName.FOREARM).toVector2D().length()

    val chest = currentPacket.getLimbVector(LimbName.CHEST).toVector2D().length()
    // With an upper arm of 0.1, a forearm of 0.1 and a chest of 0.5, the sum 0.2 is below 0.25, so
    // ZERO is returned; this also stops two zero arm lengths from reaching the division below.
    if (up + low < chest / 2) return Angle.ZERO

    return Angle.fromDegreesClamped(low / up)
  }
}
