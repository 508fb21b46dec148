/*
 * Returns the 2D angle between the ear-to-nose vector and the chest limb vector. The ear position
 * is subtracted from the nose point, and the chest vector comes from getLimbVector rather than
 * getCameraLimbVector.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class LyingAngleChestToNose2dAssessment : VisionRomAssessment() {
  override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
    val toVector2D = packet.getLimbVector(LimbName.CHEST).toVector2D()
    val distance = packet.getPosition(LandmarkName.EAR)
    val nose = packet.getLandmark(LandmarkName.NOSE)!!
    return nose.toPoint2D().minus(distance).angleTo(toVector2D)
  }
}
