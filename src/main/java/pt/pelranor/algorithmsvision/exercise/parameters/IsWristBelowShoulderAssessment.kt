/*
 * Returns 180 degrees when both wrists have a greater y than the greater-y shoulder, and -180
 * otherwise. A tracked palm wrist must also pass the same check. When the palm wrist is untracked,
 * the smaller-y wrist stands in for it.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class IsWristBelowShoulderAssessment : VisionRomAssessment() {
  override fun computeRom(
    packet: VisionMotionPacket,
    referencePacket: VisionMotionPacket?,
  ): Angle {
    val palmWrist = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST)
    var cameraWrist = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!
    val opositeCameraWrist = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_WRIST)!!
    // Whichever wrist has the smaller y is kept, so the final test on cameraWrist holds only when
    // both wrists exceed the shoulder.
    if (opositeCameraWrist.y < cameraWrist.y) cameraWrist = opositeCameraWrist

    val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
    val oppositeShoulder = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
    val higherShoulder = if (oppositeShoulder.y > shoulder.y) oppositeShoulder else shoulder

    // A palm wrist within 0.001 of the origin counts as untracked and is replaced by the chosen
    // wrist.
    val cameraPalmWrist =
      if (palmWrist.isWithin(0.001, Vector3D.ZERO)) cameraWrist else palmWrist

    // Example: shoulders at 0.40 and 0.45, wrists at 0.50 and 0.60, and an untracked palm wrist
    // give 0.50 > 0.45, so the result is 180.
    return if (cameraPalmWrist.y > higherShoulder.y && cameraWrist.y > higherShoulder.y)
      Angle.fromDegrees(180)
    else
      Angle.fromDegrees((-180))
  }
}
