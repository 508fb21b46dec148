/*
 * Measures how far the shoulders sit above or below the elbows vertically, relative to the chest's
 * limb value, and returns the result as degrees.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class DistanceMidShouldersYMidElbowsYCamChestTaskUnit(): VisionRomAssessment() {

    override fun computeRom(
        visionMotionPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        // mid shoulder Y
        val midShoulder = visionMotionPacket.getMidpoint(LandmarkName.CAMERA_SHOULDER)
        // Each midpoint comes from getMidpoint with the camera-side landmark name.
        val midElbow = visionMotionPacket.getMidpoint(LandmarkName.CAMERA_ELBOW)
        // The difference is positive when the shoulder midpoint has the larger y.
        val distance = (midShoulder.y - midElbow.y)
        // Unlike the chest-normalised units, this divides by getLimbAngle for the chest rather
        // than the chest length. For example, 0.2 over 0.1 gives 2.
        val angle = distance/visionMotionPacket.getLimbAngle(LimbName.CHEST)
        return Angle.fromDegreesClamped(angle)
    }
}
