/*
 * Measures trunk rotation while facing forward by comparing the current hip and shoulder widths
 * with those in a reference packet. Each width ratio becomes an angle, and the result is the
 * shoulder angle minus the hip angle. computeRom dereferences referencePacket with !!, so it
 * depends on the reference mode set below to supply a packet. The relative z of the two shoulders
 * picks the sign.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import kotlin.math.acos

import response.AngleConversions

import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class FacingForwardTrunkRotationXShouldersSizeTaskUnit : VisionRomAssessment() {
  override val referencePacketType: RomAssessment.ReferencePacketType =
    RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

  override fun computeRom(
    currentPacket: VisionMotionPacket,
    referencePacket: VisionMotionPacket?
  ): Angle {
    val referenceLeftRight = referencePacket!!.getDistance(LandmarkName.CAMERA_HIP, LandmarkName.OPPOSITE_CAMERA_HIP)
    val referenceShoulderLeftRight = referencePacket.getDistance(LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER)

    val hipRatio = currentPacket.getDistance(LandmarkName.CAMERA_HIP, LandmarkName.OPPOSITE_CAMERA_HIP) / referenceLeftRight

    // Unlike the hip width, this uses the signed x difference with no cap, so the ratio can be
    // negative or above 1, where kotlin acos returns NaN; 0.20 over a 0.40 reference gives 0.5, or
    // 60 degrees.
    val shoulderRatio = (currentPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.x - currentPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!.x) / referenceShoulderLeftRight

    val hipAngle = AngleConversions.fromCosine(if (hipRatio > 1.0) 1.0 else hipRatio.toDouble(), Angle.Companion)
    val shoulderAngle = Angle.fromRadians(acos(shoulderRatio.toDouble()))

    if (hipAngle.isUndefined() || shoulderAngle.isUndefined())
      return Angle.ZERO

    val rotation = shoulderAngle - hipAngle
    val oppositeShoulderZGreater = currentPacket.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!.z > currentPacket.getLandmark(LandmarkName.SHOULDER)!!.z

    return if(oppositeShoulderZGreater) rotation.negate() else rotation
  }
}
