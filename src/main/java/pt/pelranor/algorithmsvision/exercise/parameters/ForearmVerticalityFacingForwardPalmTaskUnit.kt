/*
 * Converts the vertical gap between elbow and palm wrist into an angle via asin, scaling it
 * against 0.8 times the shoulder width. The angle is negated when the palm wrist has the larger y.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import kotlin.math.abs
import kotlin.math.asin

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class ForearmVerticalityFacingForwardPalmTaskUnit : VisionRomAssessment() {
  override fun computeRom(currentPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
    val size = currentPacket.getDistance(LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER)
    val diff = abs(currentPacket.getLandmark(LandmarkName.CAMERA_ELBOW)!!.y - currentPacket.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!.y)
    val horizontal = size * 0.8
    // Capping at 1.0 keeps asin inside its domain; a shoulder width of 0.25 gives a divisor of
    // 0.2, and a gap of 0.1 then gives 0.5, or 30 degrees.
    val result = if (diff > horizontal) 1.0 else diff.toDouble() / horizontal
    val angle = Angle.fromRadians(asin(result))
    val palmWristYGreater = currentPacket.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!.y > currentPacket.getLandmark(LandmarkName.CAMERA_ELBOW)!!.y

    return if(palmWristYGreater) angle.negate() else angle
  }
}
