/*
 * Measures the horizontal elbow-to-shoulder offset in units of the 2D shoulder-to-hip length. Each
 * landmark is obtained through getMoreVisibleLandmark.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.abs

class CvLyingElbowToShoulderHorizontalDistanceInChestLenghtsAssessment :
    VisionRomAssessment() {

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        // Collect data
        val elbow = currentPacket.getMoreVisibleLandmark(LandmarkName.CAMERA_ELBOW)
        val shoulder = currentPacket.getMoreVisibleLandmark(LandmarkName.CAMERA_SHOULDER)
        val hip = currentPacket.getMoreVisibleLandmark(LandmarkName.CAMERA_HIP)
        // Hip minus shoulder, reduced to 2D, gives the trunk length used as the scale.
        val shoulderHip = hip.minus(shoulder).toVector2D()

        val shoulderElbowX = abs(elbow.x - shoulder.x)

        // Compute
        val result = shoulderElbowX / shoulderHip.length()

        // Elbow x 0.55, shoulder x 0.40 and a trunk length of 0.30 give 0.15 / 0.30 = 0.5; abs
        // keeps the result non-negative.
        return Angle.fromDegreesClamped(result)
    }
}
