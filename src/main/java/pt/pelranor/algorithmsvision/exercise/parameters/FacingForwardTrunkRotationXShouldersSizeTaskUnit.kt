package pt.pelranor.algorithmsvision.exercise.parameters

import kotlin.math.acos

import response.AngleConversions

import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

/**
 * Trunk rotation from how far hip width and shoulder x-span have shrunk since the reference packet
 * taken when running starts.
 */
class FacingForwardTrunkRotationXShouldersSizeTaskUnit : VisionRomAssessment() {
  override val referencePacketType: RomAssessment.ReferencePacketType =
    RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

  override fun computeRom(
    currentPacket: VisionMotionPacket,
    referencePacket: VisionMotionPacket?
  ): Angle {
    // Throws if no reference packet is available yet.
    val referenceLeftRight = referencePacket!!.getDistance(LandmarkName.CAMERA_HIP, LandmarkName.OPPOSITE_CAMERA_HIP)
    val referenceShoulderLeftRight = referencePacket.getDistance(LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER)

    val value = currentPacket.getDistance(LandmarkName.CAMERA_HIP, LandmarkName.OPPOSITE_CAMERA_HIP) / referenceLeftRight

    // A signed x difference, not a distance, so shoulders crossing over give a negative ratio and
    // acos goes past 90 degrees.
    val value2 = (currentPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.x - currentPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!.x) / referenceShoulderLeftRight

    val angle1 = AngleConversions.fromCosine(if (value > 1.0) 1.0 else value.toDouble(), Angle.Companion)
    val angle2 = Angle.fromRadians(acos(value2.toDouble()))

    if (angle1.isUndefined() || angle2.isUndefined())
      return Angle.ZERO

    // Example: hips at 0.9 of reference (about 25.8 degrees) and shoulders at 0.5 (60 degrees)
    // give about 34.2 degrees.
    val value3 = angle2 - angle1
    // The sign flips when the opposite shoulder's z is greater than the shoulder's.
    val value4 = currentPacket.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!.z > currentPacket.getLandmark(LandmarkName.SHOULDER)!!.z

    return if(value4) value3.negate() else value3
  }
}
