/*
 * Estimates trunk rotation from a single packet. The shoulder width is divided by 0.66 times the
 * CHEST value from getLimbAngle, capped at 1, and turned into an angle through
 * AngleConversions.fromCosine. The sign comes from which shoulder has the greater z.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import response.AngleConversions


import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class FacingUprightTrunkRotationUsingBodyProportionsTaskUnit : VisionRomAssessment() {
  override fun computeRom(
    currentPacket: VisionMotionPacket,
    referencePacket: VisionMotionPacket?
  ): Angle {
    val shoulderHeight = currentPacket.getLimbAngle(LimbName.CHEST)
    val leftRight = currentPacket.getDistance(LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER)

    // For example, a width of 0.099 with a CHEST value of 0.2 gives 0.099 / 0.132 = 0.75.
    val value = leftRight / (shoulderHeight * 0.66f)
    val angle = AngleConversions.fromCosine(if (value > 1.0) 1.0 else value.toDouble(), Angle.Companion)

    if (angle.isUndefined()) return Angle.ZERO

    val shoulderZGreater = currentPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.z > currentPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!.z

    return if(shoulderZGreater) angle.negate() else angle
  }
}
