/*
 * Uses the ankle with the smaller z, keeping the camera ankle on a tie, and compares its x with
 * the x of the eye on the same side. The distance is measured to the border at x = 1 when the
 * ankle lies right of that eye, and to x = 0 otherwise.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

/**
 * Distance between the nearest horizontal border and the
 * feet horizontal projection, scaled by half the chest length.
 */
class CV_FEET_DISTANCE_TO_HORIZONTAL_BORDER : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle
    {
        val chest = packet.getCameraLimbVector(LimbName.CHEST).length()/2

        val (horizontal, left) = when (

            packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!.z >
            packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_ANKLE)!!.z

        ) {

            true -> Pair(packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_ANKLE)!!.x, packet.getLandmark(LandmarkName.OPPOSITE_CAMERA_EYE)!!.x)
            else-> Pair(packet.getLandmark(LandmarkName.CAMERA_ANKLE)!!.x, packet.getLandmark(LandmarkName.CAMERA_EYE)!!.x)
        }

        return when {
            // A chest length of 0.4 gives a divisor of 0.2. Ankle x 0.9 with eye x 0.5 gives (1 −
            // 0.9) / 0.2 = 0.5, and ankle x 0.3 with eye x 0.5 gives 1.5.
            horizontal > left -> Angle.fromDegreesClamped((1-horizontal) / chest)
            else -> Angle.fromDegreesClamped(horizontal / chest)
        }
    }

}
