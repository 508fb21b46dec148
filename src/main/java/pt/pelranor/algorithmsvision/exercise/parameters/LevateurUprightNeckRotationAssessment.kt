/*
 * Combines two lazily resolved assessments into a signed 90-degree rotation flag. If either result
 * in degrees falls below its own threshold, the sign comes from the side of the shoulder midpoint
 * the nose lies on, flipped for the right side. Otherwise the result is zero.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class LevateurUprightNeckRotationAssessment
(
  private val assessment1: Lazy<VisionRomAssessment>,
  private val assessment2: Lazy<VisionRomAssessment>,
  private val side: BodySide,
  private val threshold1: Double,
  private val threshold2: Double,
) : VisionRomAssessment() {
  override fun computeRom(
    packet: VisionMotionPacket,
    referencePacket: VisionMotionPacket?,
  ): Angle {
    // Each Lazy builds its assessment on the first value access. Both results are computed before
    // the threshold check, so the second assessment runs even when the first already triggers.
    var firstRom = assessment1.value.computeRom(packet, referencePacket).degrees
    var secondRom = assessment2.value.computeRom(packet, referencePacket).degrees
    val nose = packet.getPosition(LandmarkName.CAMERA_NOSE)
    val shoulderCenter = packet.getMidpoint(LandmarkName.CAMERA_SHOULDER).toVector2D()
      // Example: nose x 0.55 against a shoulder midpoint of 0.50 gives -1. With side RIGHT this
      // becomes +1, so a triggered result is 90 degrees.
      var degrees = if (nose.x > shoulderCenter.x) -1 else 1
    if (side == BodySide.RIGHT) degrees *= -1

    return if (firstRom < threshold1 || secondRom < threshold2)
      Angle.fromDegreesClamped(degrees * 90.0)
    else
      Angle.ZERO
  }
}
