/*
 * Estimates head size relative to shoulder width and returns that ratio as an angle value in
 * degrees. Head size is the larger of the 2D ear symmetric-vector length and the longer of the two
 * ear-to-nose distances. The divisor is the 2D length of the camera-shoulder symmetric vector.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.max
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class HeadShouldersRatioAssessment : VisionRomAssessment() {
  override fun computeRom(
    packet: VisionMotionPacket,
    referencePacket: VisionMotionPacket?,
  ): Angle {
    val earShoulderSize = packet.getSymmetricVector(LandmarkName.EAR).toVector2D().length()
    val cameraHeadSize =
      max(
        packet.getDistance(LandmarkName.CAMERA_EAR, LandmarkName.CAMERA_NOSE),
        packet.getDistance(LandmarkName.OPPOSITE_CAMERA_EAR, LandmarkName.CAMERA_NOSE),
      )
    val bodySize =
      packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D().length()
    // Example: ear length 0.10, ear-to-nose distances 0.06 and 0.08, and shoulder length 0.25 give
    // max(0.10, 0.08) / 0.25 = 0.4.
    return Angle.fromDegreesClamped(max(earShoulderSize, cameraHeadSize) / bodySize)
  }
}
