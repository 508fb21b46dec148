/*
 * Detects when the leg opposite the selected body side looks abducted and pulls that leg's
 * landmarks sideways towards the hip. The side is the first element of the body side set, and
 * correct reads and rewrites landmarks on side.opposite only.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName.*
import pt.pelranor.algorithmsvision.vision.VisionInput
import kotlin.math.abs

class AirplaneAbductedLegCorrection : LandmarkCorrection {
    private var side: BodySide? = null
    private val legLandmarks = listOf(KNEE, ANKLE, HEEL, FOOT_INDEX,
            CAMERA_KNEE, CAMERA_ANKLE, CAMERA_HEEL, CAMERA_FOOT_INDEX)

    override fun onBodySidesChanged(bodySides: Set<BodySide>) {
        // Throws on an empty set; with several sides only the first in iteration order is used.
        side = bodySides.first()
    }

    override fun correct(input: VisionInput) {
        val side = this.side!!
        val hip = input.getLandmark(HIP, side.opposite)!!
        val knee = input.getLandmark(KNEE, side.opposite)!!
        val ankle = input.getLandmark(ANKLE, side.opposite)!!

        val thigh = knee - hip
        val leg = ankle - knee

        // Fires only when thigh z is not negative, the thigh is at least 45° from +Y and the
        // thigh-to-leg angle is at least 15° either way; because each test is negated, a NaN value
        // passes it.
        if (!(thigh.z < 0) && !(thigh.angleTo(Vector3D.PLUS_Y).degrees < 45) && !(abs(thigh.signedAngleInPlane(leg, Vector3D.PLUS_Y).degrees) < 15)) {
            val heel = input.getLandmark(HEEL, side.opposite)!!
            val footIndex = input.getLandmark(FOOT_INDEX, side.opposite)!!
            val foot = footIndex - heel

            if (abs(foot.signedAngleInPlane(thigh, leg).degrees) > 30) {
                val oppositeHip = input.getLandmark(HIP, side.opposite)!!
                val cameraOppositeHip = input.getLandmark(CAMERA_HIP, side.opposite)!!

                // Move each leg landmark three quarters of the way towards the hip's x
                val weight = 0.75
                legLandmarks.forEach {
                    val landmark = input.getLandmark(it, side.opposite)!!

                    val startingX = landmark.x

                    val endingX = if (it.isACameraLandmark()) {
                        // For example, x 0.2 with a hip x of 0.6 becomes 0.2 + 0.4 × 0.75 = 0.5.
                        startingX + (cameraOppositeHip.x - startingX) * weight
                    } else {
                        startingX + (oppositeHip.x - startingX) * weight
                    }

                    // Camera landmarks move towards the camera hip and lose their presence and
                    // confidence; the others keep theirs.
                    input.setLandmark(it, side.opposite, Landmark(x = endingX, y = landmark.y, z = landmark.z, presence = (if (it.isACameraLandmark()) 0f else 1f) * landmark.presence, confidence = (if (it.isACameraLandmark()) 0f else 1f) * landmark.confidence))
                }
            }
        }
    }

    override fun stop() {

    }
}
