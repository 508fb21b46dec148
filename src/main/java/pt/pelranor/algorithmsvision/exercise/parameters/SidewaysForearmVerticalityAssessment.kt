/*
 * Measures the angle between the camera-side elbow-to-wrist vector, flattened to the image plane,
 * and the image y axis. Each joint comes from getMoreVisibleLandmark.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

/**
 * Measures how vertical the camera-side forearm appears in the image.
 */
class SidewaysForearmVerticalityAssessment : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val cameraElbow = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_ELBOW)
        val cameraWrist = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_WRIST)
        // This is the vector from elbow to wrist, and only its x and y are used.
        val oppositeShoulder = cameraWrist.minus(cameraElbow)
        return oppositeShoulder.toVector2D().angleTo(Vector2D.PLUS_Y)
    }
}
