/*
 * Returns 1 minus the palm wrist's y as degrees, but only when the palm wrist has moved at least
 * as far vertically as horizontally since the reference packet taken on start of running. An
 * untracked or zero-confidence palm wrist gives zero, and so does mostly horizontal motion.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import kotlin.math.abs
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class InvertedPalmWristYPositionAssessment : VisionRomAssessment() {
  override fun computeRom(
    packet: VisionMotionPacket,
    referencePacket: VisionMotionPacket?,
  ): Angle {
    val palmWrist = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST)
    // A palm wrist within 0.001 of the origin counts as untracked.
    if (palmWrist.confidence <= 0 || palmWrist.isWithin(0.001, Vector3D.ZERO))
      return Angle.ZERO

    // The reference packet must be non-null here, or the call throws.
    val state = referencePacket!!.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST)
    val degrees =  abs(palmWrist.y - state.y) / abs(palmWrist.x - state.x)
    // When both offsets are zero the ratio is 0/0 = NaN. A zero horizontal offset with vertical
    // movement gives infinity, which passes. A ratio below 1 means the motion was more horizontal
    // than vertical.
    if(degrees.isNaN() || degrees < 1)
      return Angle.ZERO

    // Example: a palm wrist y of 0.3 returns 0.7 degrees.
    return Angle.fromDegrees((1 - palmWrist.y))
  }

  override val referencePacketType: RomAssessment.ReferencePacketType get() =
    RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
}
