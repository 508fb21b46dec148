/*
 * Gives the signed angle of the vector from the CAMERA_HIP midpoint to the CAMERA_ANKLE midpoint.
 * It is measured against Vector3D.MINUS_Y, with Vector3D.MINUS_Z passed to signedAngleInPlane, and
 * no reference packet is used.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class FullLegsVerticalityFacingCameraTaskUnit : VisionRomAssessment() {
  override fun computeRom(
    currentPacket: VisionMotionPacket,
    referencePacket: VisionMotionPacket?
  ): Angle {
    val a = currentPacket.getMidpoint(LandmarkName.CAMERA_HIP)
    val b = (currentPacket.getMidpoint(LandmarkName.CAMERA_ANKLE) - a)

    return b.signedAngleInPlane(Vector3D.MINUS_Y, Vector3D.MINUS_Z)
  }
}
