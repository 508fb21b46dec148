/*
 * Classifies the wrist against the hip along y as a two-state angle: 180 degrees when the wrist's
 * y is greater than the hip's, otherwise -180. The palm wrist is used first, and the combined
 * wrist landmark is the fallback.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class IsWristBellowHipAssessment : VisionRomAssessment() {
  override fun computeRom(
    packet: VisionMotionPacket,
    referencePacket: VisionMotionPacket?,
  ): Angle {
    val cameraAndMediaPipeWrist = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_WRIST)
    val palmWrist = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST)
    // Falls back to the wrist when the palm wrist is not tracked.
    val wrist =
      if (!palmWrist.isWithin(0.001, Vector3D.ZERO)) palmWrist else cameraAndMediaPipeWrist
    val cameraAndMediaPipeHip = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_HIP)
    // Equal y values fall into the -180 branch. Example: wrist 0.6 and hip 0.5 give 180.
    return if (wrist.y > cameraAndMediaPipeHip.y) Angle.fromDegrees(180) else Angle.fromDegrees((-180))
  }
}
