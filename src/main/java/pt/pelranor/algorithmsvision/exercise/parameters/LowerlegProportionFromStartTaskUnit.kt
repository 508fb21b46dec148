/*
 * Reports the current 2D length of the camera lower leg vector as a fraction of the same length in
 * the reference packet; for example, 0.18 against 0.24 gives 0.75.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class LowerlegProportionFromStartTaskUnit : VisionRomAssessment() {
  override val referencePacketType: RomAssessment.ReferencePacketType =
      RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

  override fun computeRom(
    currentPacket: VisionMotionPacket,
    referencePacket: VisionMotionPacket?
  ): Angle {
    val lowerLegLength =
      currentPacket.getCameraLimbVector(LimbName.LOWER_LEG).toVector2D().length()
    // referencePacket is dereferenced with !!, so this unit needs the reference mode selected
    // above to have supplied a packet.
    val referenceLowerLegLength =
      referencePacket!!.getCameraLimbVector(LimbName.LOWER_LEG).toVector2D().length()

    return Angle.fromDegreesClamped(
        lowerLegLength / referenceLowerLegLength)
  }
}
