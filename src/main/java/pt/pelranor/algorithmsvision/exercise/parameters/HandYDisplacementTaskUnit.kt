/*
 * Measures how far the wrist has moved in y since the reference packet, scales the change by the
 * reference forearm value from getLimbAngle, and negates the result.
 */
package pt.pelranor.algorithmsvision.exercise.parameters


import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class HandYDisplacementTaskUnit : VisionRomAssessment() {
  override val referencePacketType: RomAssessment.ReferencePacketType =
    RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

  override fun computeRom(
    currentPacket: VisionMotionPacket,
    referencePacket: VisionMotionPacket?
  ): Angle {
    val touchTheHandUpLandmark = currentPacket.getLandmark(LandmarkName.CAMERA_WRIST)!!
    val touchTheHandDownLandmark = referencePacket!!.getLandmark(LandmarkName.CAMERA_WRIST)!!

    val length = referencePacket.getLimbAngle(LimbName.FOREARM)
    // A current y of 0.40 against a reference of 0.50, with a forearm value of 0.25, gives -0.10 /
    // 0.25 = -0.4, which becomes 0.4 after negation, so a smaller y yields a positive result.
    val diff = (touchTheHandUpLandmark.y - touchTheHandDownLandmark.y)

    val rom = Angle.fromDegreesClamped(diff / length)
    return rom.negate()
  }
}
