/*
 * Measures the upper arm's 2D angle to +Y using the vector from the shoulder to the elbow. Both
 * points come from getMoreVisibleLandmark.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

class LyingSidewaysAngleUpperarmPosYUserxyMostVisibleLandmarkRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        val shoulder = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_SHOULDER)
        // Elbow minus shoulder, so the vector starts at the shoulder.
        val elbowToShoulder = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_ELBOW)
            .minus(shoulder).toVector2D()
        return elbowToShoulder.angleTo(Vector2D.PLUS_Y)
    }

}
