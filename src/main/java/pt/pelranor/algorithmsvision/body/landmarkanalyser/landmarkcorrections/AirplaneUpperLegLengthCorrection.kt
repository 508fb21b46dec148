/*
 * Keeps the opposite side's hip-to-knee segment from looking much shorter than the selected side's
 * by shifting the opposite leg's landmarks along z.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.LandmarkName.*
import pt.pelranor.algorithmsvision.vision.VisionInput
import kotlin.math.sqrt

class AirplaneUpperLegLengthCorrection : LandmarkCorrection {
    private var side: BodySide? = null
    private val legLandmarks = listOf(KNEE, ANKLE, HEEL, FOOT_INDEX, CAMERA_KNEE, CAMERA_ANKLE, CAMERA_HEEL, CAMERA_FOOT_INDEX)

    override fun onBodySidesChanged(bodySides: Set<BodySide>) {
        side = bodySides.first()
    }

    override fun correct(input: VisionInput) {
        val hip = input.getLandmark(HIP, side!!)!!
        val oppositeHip = input.getLandmark(HIP, side!!.opposite)!!
        val knee = input.getLandmark(KNEE, side!!)!!
        val oppositeKnee = input.getLandmark(KNEE, side!!.opposite)!!

        val thigh = knee - hip
        // Named shank, but it is the opposite side's hip-to-knee vector, the counterpart of thigh.
        val shank = oppositeKnee - oppositeHip

        val thighLength = thigh.length()
        val shankLength = shank.length()

        // Shift the opposite leg in depth so its upper leg is at least 80% of the other one's length
        val estimatedThighLength = thighLength * 0.8
        if (estimatedThighLength > shankLength) {
            // The hip is not in the shifted list, so the segment's z becomes exactly this root:
            // thigh 0.5 gives a target of 0.4, and a shank of (0.1, 0.3, 0) gets deltaZ = √0.06 ≈
            // 0.245. The root stays real because the target exceeds the shank's full length.
            val deltaZ = sqrt(estimatedThighLength * estimatedThighLength - shank.x * shank.x - shank.y * shank.y) - shank.z
            legLandmarks.forEach {
                val landmark = input.getLandmark(it, side!!.opposite)!!
                input.setLandmark(it, side!!.opposite, landmark.translateZ(deltaZ))
            }
        }
    }

    override fun stop() {

    }
}
