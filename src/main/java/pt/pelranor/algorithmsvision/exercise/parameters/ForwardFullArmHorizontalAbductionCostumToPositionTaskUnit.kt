/*
 * Turns the horizontal shoulder-to-wrist distance into an abduction angle via asin, normalising by
 * the CHEST value from getLimbAngle. The divisor is 1.05 times that value, or 1.25 times when the
 * chest-to-upper-leg or upper-leg-to-lower-leg angle exceeds its threshold; each of these angles
 * is taken between a reference limb and a current limb. The side passed at construction decides
 * which wrist-to-elbow x direction flips the sign.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import kotlin.math.abs
import kotlin.math.asin


import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class ForwardFullArmHorizontalAbductionCostumToPositionTaskUnit(
  private val side: BodySide
) : VisionRomAssessment() {
  override val referencePacketType: RomAssessment.ReferencePacketType =
    RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

  override fun computeRom(
    currentPacket: VisionMotionPacket,
    referencePacket: VisionMotionPacket?
  ): Angle {

    val upperArmLength = currentPacket.getLimbAngle(LimbName.CHEST)

    val diff = abs(currentPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.x - currentPacket.getLandmark(
        LandmarkName.CAMERA_WRIST
    )!!.x)
    var dividable = upperArmLength * 1.05
    var result = if (diff.toDouble() > dividable) 1.0 else diff.toDouble() / dividable

    val legAngle = referencePacket!!.getLimbVector(LimbName.UPPER_LEG).angleTo(
        currentPacket.getLimbVector(LimbName.LOWER_LEG)
    )
    val torsoLegAngle = referencePacket.getLimbVector(LimbName.CHEST).angleTo(
        currentPacket.getLimbVector(LimbName.UPPER_LEG)
    )
    // With a CHEST value of 0.4 and a gap of 0.3, the default divisor gives 0.3 / 0.42 ≈ 0.714,
    // about 45.6 degrees, while this branch gives 0.3 / 0.5 = 0.6, about 36.9 degrees.
    if (torsoLegAngle.isGreaterThan(Angle.DEGREES_45) || legAngle.isGreaterThan(Angle.DEGREES_60)) {
      dividable = upperArmLength * 1.25
      result = if (diff > dividable) 1.0 else diff.toDouble() / dividable
    }

    val angle = Angle.fromRadians(asin(result))
    if (angle.isUndefined())
      return Angle.ZERO

    // For LEFT, a wrist with larger x than the elbow is negated; for RIGHT, one with smaller x is
    // negated; any other side keeps the positive angle.
    if (side == BodySide.LEFT && currentPacket.getLandmark(
            LandmarkName.CAMERA_WRIST
        )!!.x - currentPacket.getLandmark(LandmarkName.CAMERA_ELBOW)!!.x > 0.0
    )
      return angle.negate()
    else if (side == BodySide.RIGHT && currentPacket.getLandmark(
            LandmarkName.CAMERA_WRIST
        )!!.x - currentPacket.getLandmark(LandmarkName.CAMERA_ELBOW)!!.x < 0.0
    )
      return angle.negate()
    return angle
  }
}
