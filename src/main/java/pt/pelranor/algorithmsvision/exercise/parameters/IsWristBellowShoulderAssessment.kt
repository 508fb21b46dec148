/*
 * Flags a wrist lying close to the line through the hip and shoulder, returning 90 degrees when
 * close and zero otherwise. Closeness is relative: the perpendicular distance must be under 5% of
 * the shoulder-to-wrist length.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class IsWristBellowShoulderAssessment : VisionRomAssessment() {
  override fun computeRom(
    packet: VisionMotionPacket,
    referencePacket: VisionMotionPacket?,
  ): Angle {
    val cameraAndMediaPipeShoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
    val cameraAndMediaPipeWrist = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!
    val cameraAndMediaPipeHip = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
    val shoulderToWrist = cameraAndMediaPipeWrist - cameraAndMediaPipeShoulder
    val shoulderToHip = cameraAndMediaPipeShoulder - cameraAndMediaPipeHip
    // Distance from the wrist to the shoulder-hip line.
    val lineDistanceDivedToHip =
      (cameraAndMediaPipeWrist - cameraAndMediaPipeHip)
        .cross(shoulderToHip)
        .length() / shoulderToHip.length()
    // Example: a shoulder-to-wrist length of 0.4 sets a limit of 0.02, so a wrist 0.01 from the
    // line returns 90.
    val wristTooFarToTorsoLine = lineDistanceDivedToHip < shoulderToWrist.length() * 0.05
    return if (wristTooFarToTorsoLine) Angle.fromDegrees(90) else Angle.ZERO
  }
}
