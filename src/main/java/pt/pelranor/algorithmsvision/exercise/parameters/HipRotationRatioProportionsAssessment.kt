/*
 * Compares the vertical gap between the nearer hip and the camera knee with the vertical extent a
 * fixed-length segment would have at their horizontal offset, and returns the ratio as degrees.
 * The fixed length is 0.8 of the 2D camera chest vector's length.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.tan
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class HipRotationRatioProportionsAssessment : VisionRomAssessment() {
  override fun computeRom(
    packet: VisionMotionPacket,
    referencePacket: VisionMotionPacket?,
  ): Angle {
    val hip = packet.getNearerLandmark(LandmarkName.CAMERA_HIP)
    val knee = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
    val chestSize = packet.getCameraLimbVector(LimbName.CHEST).toVector2D().length() * 0.8
    val kneeToHip = abs(hip.x - knee.x)
    // Beyond this point acos would get a ratio above 1 and yield NaN, so 1.0 is returned instead.
    if (kneeToHip > chestSize) return Angle.fromDegreesClamped(1.0)
    // Expected vertical extent of the leg for the observed horizontal offset.
    val angle = acos(kneeToHip / chestSize)
    // This equals sqrt(chestSize² − kneeToHip²): chestSize 80 and kneeToHip 40 give about 69.3, so
    // a vertical gap of 69.3 yields 1.0.
    val projectedLeg = tan(angle) * kneeToHip
    val value = abs(knee.y - hip.y) / projectedLeg
    return Angle.fromDegreesClamped(value)
  }
}
