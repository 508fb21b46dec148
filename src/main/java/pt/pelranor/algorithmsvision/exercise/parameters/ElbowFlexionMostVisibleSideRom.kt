/*
 * Computes elbow flexion from the landmarks that getMoreVisibleLandmark returns. It takes the
 * angle between the shoulder-to-elbow and elbow-to-wrist vectors, preferring the palm wrist point
 * and falling back to the plain wrist when its confidence is zero or less.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class ElbowFlexionMostVisibleSideRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val dominantElbow = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_ELBOW)
        // Despite its name, this holds CAMERA_SHOULDER, the upper end of the arm.
        val dominantWristLandmark = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_SHOULDER)
        var wristProjected = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST)
        if (wristProjected.confidence <= 0) { //if the hand is not seen, fallback to wrist
            wristProjected = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_WRIST)
        }
        val arm = dominantElbow - dominantWristLandmark
        val forearm = wristProjected - dominantElbow
        return arm.angleTo(forearm)
    }
}
