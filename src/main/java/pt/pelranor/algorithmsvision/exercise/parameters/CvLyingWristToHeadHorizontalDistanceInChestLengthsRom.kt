/*
 * Returns the horizontal distance between the camera wrist and the averaged head position, divided
 * by the 2D camera chest length, as a ratio wrapped in an Angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import kotlin.math.abs

class CvLyingWristToHeadHorizontalDistanceInChestLengthsRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        val wrist = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!
        // Ear, eye and nose are each taken through getMoreVisibleLandmark and then averaged into a
        // single head point.
        val headLandmarks = listOf(
            packet.getMoreVisibleLandmark(LandmarkName.CAMERA_EAR),
            packet.getMoreVisibleLandmark(LandmarkName.CAMERA_EYE),
            packet.getMoreVisibleLandmark(LandmarkName.CAMERA_NOSE)
        )
        // Average of the head landmarks
        var headSum = Vector3D.ZERO
        for (landmark in headLandmarks) {
            headSum = headSum.plus(landmark)
        }
        // With three landmarks this scales the sum by 1/3; the divisor follows the list size if
        // landmarks are added or removed.
        val headCenter = headSum.scaled(1.0 / headLandmarks.size)
        val chestLength = packet.getCameraLimbVector(
            LimbName.CHEST
        ).toVector2D()
        // Only x is compared, so a wrist above or below the head at the same x gives zero.
        val distance = abs(wrist.x - headCenter.x)
        // Example: wrist x 0.6, head center x 0.4 and chest length 0.5 give 0.2 / 0.5 = 0.4.
        return Angle.fromDegreesClamped(distance / chestLength.length())
    }
}
