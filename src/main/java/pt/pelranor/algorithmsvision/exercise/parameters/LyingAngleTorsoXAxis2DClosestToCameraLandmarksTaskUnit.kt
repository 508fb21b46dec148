/*
 * Measures the lying torso angle to the image x axis. It uses the vector from the nearer shoulder
 * landmark to the nearer hip landmark, both flattened with toVector2D.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

class LyingAngleTorsoXAxis2DClosestToCameraLandmarksTaskUnit : VisionRomAssessment() {
  override fun computeRom(
    currentPacket: VisionMotionPacket,
    referencePacket: VisionMotionPacket?
  ): Angle {

    var chestVector = currentPacket
        .getNearerLandmark(LandmarkName.CAMERA_SHOULDER).toVector2D()
        .let { nearShoulder ->
          currentPacket.getNearerLandmark(LandmarkName.CAMERA_HIP).toVector2D() - nearShoulder
        }

    val xAxis = Vector2D.PLUS_X
    // A vector such as (-0.3, 0.1) becomes (0.3, -0.1), so the torso line gives the same angle
    // whichever end lies toward +X.
    if (chestVector.dot(xAxis) < 0)
      chestVector = chestVector.negated()

    return chestVector.angleTo(xAxis)
  }
}
