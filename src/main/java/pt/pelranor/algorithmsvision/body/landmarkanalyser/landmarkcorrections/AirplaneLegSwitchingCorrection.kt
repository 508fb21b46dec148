/*
 * Swaps the y and z coordinates of the two legs when the selected side's ankle is more present
 * than the opposite ankle and the opposite ankle's y exceeds it by more than a fifth of the
 * opposite hip-to-ankle length.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName.*
import pt.pelranor.algorithmsvision.vision.VisionInput

class AirplaneLegSwitchingCorrection : LandmarkCorrection {
    private var side: BodySide? = null
    private val legLandmarks = listOf(KNEE, ANKLE, HEEL, FOOT_INDEX, CAMERA_KNEE, CAMERA_ANKLE,
            CAMERA_HEEL, CAMERA_FOOT_INDEX)


    override fun onBodySidesChanged(bodySides: Set<BodySide>) {
        side = bodySides.first()
    }

    override fun correct(input: VisionInput) {
        val ankle = input.getLandmark(ANKLE, side!!)!!
        val oppositeAnkle = input.getLandmark(ANKLE, side!!.opposite)!!
        val oppositeHip = input.getLandmark(HIP, side!!.opposite)!!
        val bodyPart = oppositeAnkle - oppositeHip
        val hipAnkleDistance = bodyPart.length()

        // Swap y and z of both legs' landmarks, keeping each side's x, presence and confidence
        if (ankle.presence > oppositeAnkle.presence && (oppositeAnkle.y - ankle.y) / hipAnkleDistance > 0.2) {
            legLandmarks.forEach {
                // Both landmarks are read before either is written, so each side receives the
                // other's original values.
                val landmark = input.getLandmark(it, side!!)!!
                val oppositeLandmark = input.getLandmark(it, side!!.opposite)!!
                input.setLandmark(it, side!!, Landmark(x = landmark.x, y = oppositeLandmark.y, z = oppositeLandmark.z, presence = landmark.presence, confidence = landmark.confidence))
                input.setLandmark(it, side!!.opposite, Landmark(x = oppositeLandmark.x, y = landmark.y, z = landmark.z, presence = oppositeLandmark.presence, confidence = oppositeLandmark.confidence))
            }
        }
    }

    override fun stop() {

    }
}
