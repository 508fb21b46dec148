/*
 * Compares the gap between the current knee's y and the reference packet's hip y with the vertical
 * extent a lower leg of reference length would have at the current ankle-to-knee horizontal
 * offset. The ratio is returned as degrees. The reference packet supplies both the length and the
 * hip, so it must be present.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.tan
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class KneeRotationAssessment : VisionRomAssessment() {
  override fun computeRom(
    packet: VisionMotionPacket,
    referencePacket: VisionMotionPacket?,
  ): Angle {
    val targetAnkleLeg = packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!
    val targetLeg = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
    // This value comes from the reference packet through getLimbAngle and is used directly as a
    // length in the ratio below.
    val lowerLegLength = referencePacket!!.getLimbAngle(LimbName.LOWER_LEG)
    val kneeToHip = abs(targetAnkleLeg.x - targetLeg.x)
    // An offset larger than the length would make acos return NaN, so zero is returned instead.
    if (kneeToHip > lowerLegLength) return Angle.Companion.fromDegreesClamped(0.0)

    // Expected vertical extent of the lower leg for the observed horizontal offset.
    val angle = acos(kneeToHip / lowerLegLength)
    // This equals sqrt(length² − offset²): length 50 and offset 30 give 40, so a vertical gap of
    // 20 returns 0.5.
    val projectedLeg = tan(angle) * kneeToHip
    val referenceHip = referencePacket.getLandmark(LandmarkName.CAMERA_HIP)!!
    val value = abs(targetLeg.y - referenceHip.y) / projectedLeg
    return Angle.Companion.fromDegreesClamped(value)
  }

  /**
   * Sets the reference packet this assessment receives to the type updated on start of running.
   */
  override val referencePacketType: RomAssessment.ReferencePacketType get() =
    RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
}
