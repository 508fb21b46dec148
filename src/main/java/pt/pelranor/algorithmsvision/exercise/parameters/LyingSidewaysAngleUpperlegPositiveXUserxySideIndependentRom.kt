/*
 * Measures the thigh's 2D angle to +X using the hip-to-knee vector. The vector is flipped when it
 * points toward -X, so either leg direction gives the same reading.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector2D

class LyingSidewaysAngleUpperlegPositiveXUserxySideIndependentRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        val kneeLandmark = packet.getLandmark(LandmarkName.CAMERA_KNEE)!!
        val hipLandmark = packet.getLandmark(LandmarkName.CAMERA_HIP)!!
        var hipToKnee = kneeLandmark.minus(hipLandmark).toVector2D()
        val plusX = Vector2D.PLUS_X
        // Make the result independent of the side the leg points to
        if (hipToKnee.dot(plusX) < 0)
            hipToKnee = hipToKnee.negated()
        return hipToKnee.angleTo(plusX)
    }

}
