/*
 * Converts the horizontal elbow-to-wrist distance into a rotation angle with asin, normalised
 * against 0.95 times the UPPER_ARM value from getLimbAngle; the angle is never negated.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import kotlin.math.abs
import kotlin.math.asin


import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class SidewaysShoulderExternalRotationTaskUnit : VisionRomAssessment() {
  override fun computeRom(
    currentPacket: VisionMotionPacket,
    referencePacket: VisionMotionPacket?,
  ): Angle {
    // Using the upper arm length to normalize the elbow-wrist distance
    val upperArmLength = currentPacket.getLimbAngle(LimbName.UPPER_ARM)

    val diff = abs(currentPacket.getLandmark(LandmarkName.CAMERA_ELBOW)!!.x - currentPacket.getLandmark(
        LandmarkName.CAMERA_WRIST
    )!!.x)
    val horizontal = upperArmLength * 0.95
    // With an upper arm value of 0.3 the divisor is 0.285, so a gap of 0.1425 gives 0.5, or 30
    // degrees, and any wider gap is capped at 1.0, or 90 degrees.
    val result =
      if (diff > horizontal) 1.0
      else diff / horizontal

    return Angle.fromRadians(asin(result)).takeIf { !it.isUndefined() } ?: Angle.ZERO
  }
}
