/*
 * Returns the signed 2D camera-space angle of one upper arm relative to a horizontal axis chosen
 * by the chest direction. When the chest has a positive x component, the arm is measured to +X.
 * Otherwise it is measured to -X, its sign is inverted, and the result goes through
 * Angle.normalized.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector2D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class LyingAngleCamFullarmChestWorldxyAssessment : VisionRomAssessment() {
  override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
    val shoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
    val oppositeShoulder = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!

    // Uses the arm on the side of the shoulder nearer to the camera.
    val vector2D =
      if (shoulder.z < oppositeShoulder.z)
        packet.getCameraLimbVector(LimbName.UPPER_ARM).toVector2D()
      else packet.getCameraLimbVector(LimbName.OPPOSITE_UPPER_ARM).toVector2D()

    val toVector2D = packet.getCameraLimbVector(LimbName.CHEST).toVector2D()
    return if (toVector2D.dot(Vector2D.PLUS_X) > 0) {
      vector2D.signedAngleTo(Vector2D.PLUS_X)
    } else {
      // Example: a signed angle of 30 degrees to -X becomes -30 before normalizing.
      Angle.normalized(vector2D.signedAngleTo(Vector2D.MINUS_X).degrees * -1)
    }
  }
}
