/*
 * Classifies the elbow against the shoulders along y. It returns 90 degrees when the elbow's y
 * exceeds the greater shoulder y, and 0 otherwise.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class IsElbowBellowShoulderAssessment : VisionRomAssessment() {
  override fun computeRom(
    packet: VisionMotionPacket,
    referencePacket: VisionMotionPacket?,
  ): Angle {
    val elbow = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_ELBOW)
    val cameraShoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
    val oppositeShoulder = packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
    // The shoulder with the greater y is kept, so the elbow must pass both. Shoulders at 0.40 and
    // 0.42 with the elbow at 0.41 give 0.
    val shoulder = if (oppositeShoulder.y > cameraShoulder.y) oppositeShoulder else cameraShoulder
    return if (elbow.y > shoulder.y) Angle.fromDegrees(90) else Angle.fromDegrees(0)
  }
}
