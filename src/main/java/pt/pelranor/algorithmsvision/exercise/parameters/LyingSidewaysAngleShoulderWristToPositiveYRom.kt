/*
 * Measures arm elevation as the angle between +Y and the vector from the shoulder to a chosen hand
 * point. The hand point is picked by visibility and by landmark y, and the method returns
 * Angle.NAN when no wrist is visible enough.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class LyingSidewaysAngleShoulderWristToPositiveYRom : VisionRomAssessment() {

    /**
     * Minimum visibility for the palm wrist and for the fallback wrist.
     */
    private val eyeVisibilityThreshold = 0.3
    /**
     * A palm wrist within this distance of the origin counts as not detected.
     */
    private val noPersonDetectedThreshold = 0.0001

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        val pinkieBase = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PINKIE_BASE)
        val pinkieTip = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PINKIE_TIP)
        val pinkieDistal = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PINKIE_DISTAL)
        val pinkieProximal = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PINKIE_PROXIMAL)
        var palmWrist = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST)

        // In the fallback path the wrist replaces the palm wrist. If the wrist is also below 0.3
        // visibility, the frame yields NAN rather than an angle.
        if (palmWrist.isWithin(noPersonDetectedThreshold, Vector3D.ZERO) || palmWrist.visibility < eyeVisibilityThreshold) {
            palmWrist = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_WRIST)
            if (palmWrist.visibility < eyeVisibilityThreshold)
                return Angle.NAN
        } else {
            // Use the highest of the hand landmarks
            for (landmark in arrayOf(pinkieBase, pinkieTip, pinkieDistal, pinkieProximal, palmWrist)) {
                if (landmark.y > palmWrist.y)
                    palmWrist = landmark
            }
        }
        val palmToShoulder = palmWrist.minus(packet.getMoreVisibleLandmark(LandmarkName.CAMERA_SHOULDER))
        return palmToShoulder.angleTo(Vector3D.PLUS_Y)
    }
}
