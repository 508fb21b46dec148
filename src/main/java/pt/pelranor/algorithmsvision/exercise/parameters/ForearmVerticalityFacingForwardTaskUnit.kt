/*
 * Takes the absolute elbow-to-wrist y gap over 0.8 times the shoulder width, capped at 1, and
 * passes it through asin. The result is signed by which of the two landmarks has the larger y.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import kotlin.math.abs
import kotlin.math.asin

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class ForearmVerticalityFacingForwardTaskUnit : VisionRomAssessment() {
  override fun computeRom(currentPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
    val size = currentPacket.getDistance(LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER)
    val diff = abs(currentPacket.getLandmark(LandmarkName.CAMERA_ELBOW)!!.y - currentPacket.getLandmark(LandmarkName.CAMERA_WRIST)!!.y)
    val horizontal = size * 0.8
    // Any gap wider than 0.8 times the shoulder width reads as 1.0, which is 90 degrees after
    // asin; kotlin asin would return NaN above 1.
    val result = if (diff > horizontal) 1.0 else diff.toDouble() / horizontal
    val angle = Angle.fromRadians(asin(result))
    val wristYGreater = currentPacket.getLandmark(LandmarkName.CAMERA_WRIST)!!.y > currentPacket.getLandmark(LandmarkName.CAMERA_ELBOW)!!.y

    // Equal gaps on either side of the elbow in y give angles of opposite sign.
    return if(wristYGreater) angle.negate() else angle
  }
}
