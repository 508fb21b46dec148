/*
 * Computes elbow flexion in the image plane from the more visible palm wrist, elbow and shoulder,
 * folding the forearm so the result stays within 90 degrees of the arm.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class ElbowFlexionPalmWristProjectedRom : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val palm = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST)
        val elbow = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_ELBOW)
        val shoulder = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_SHOULDER)
        val forearm = (palm - elbow).toVector2D()
        val arm = (elbow - shoulder).toVector2D()
        var forearmFlipped = forearm
        // A negative dot product means the forearm points back against the arm. For example,
        // forearm (-1,1) against arm (1,0) becomes (1,-1), which gives a 45 degree angle.
        if (forearm.dot(arm) < 0) {
            forearmFlipped = forearm.negated()
        }
        return forearmFlipped.angleTo(arm)
    }

}
