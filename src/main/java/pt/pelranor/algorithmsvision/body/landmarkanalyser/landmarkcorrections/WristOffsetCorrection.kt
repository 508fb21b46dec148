/*
 * Shifts each hand's camera landmarks in the image plane so the palm wrist lands where the palm
 * line, from palm wrist to middle finger base, crosses the elbow-to-wrist line. Each side is
 * corrected independently, using that side's forearm direction from the previous frame. A side is
 * left unchanged in several cases: no hand landmarks, a palm wrist at the origin, a forearm turned
 * more than 10° since the last frame, a hand-to-forearm angle outside 30–105, or a crossing
 * outside the accepted window or past the palm wrist.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import com.alnotor.math.Vector2D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.BodySide.LEFT
import pt.pelranor.algorithmsvision.body.data.BodySide.RIGHT
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel.LEFT_HAND_CAMERA
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class WristOffsetCorrection: LandmarkCorrection {
    /**
     * Forearm direction (wrist to elbow) from the last processed frame for each side, null until
     * that side is first seen.
     */
    var leftForearmVector: Vector2D? = null
    var rightForearmVector: Vector2D? = null
    override fun correct(input: VisionInput) {
        // Without hand landmarks, neither side is touched and the stored forearm vectors stay as
        // they were.
        if (input.status == VisionInputStatus.OK_NO_HAND_LANDMARKS) return
        correctWrist(input, LEFT)
        correctWrist(input, RIGHT)
    }

    private fun correctWrist(input: VisionInput, side: BodySide) {
        val cameraPalmWrist3d = input.getLandmark(LandmarkName.CAMERA_PALM_WRIST, side)
        // A palm wrist equal to Landmark.ORIGIN counts as absent, and this side is skipped before
        // its forearm vector is updated.
        if (cameraPalmWrist3d == Landmark.ORIGIN) return
        val cameraElbow3d = input.getLandmark(LandmarkName.CAMERA_ELBOW, side)!!
        val cameraWrist3d = input.getLandmark(LandmarkName.CAMERA_WRIST, side)!!

        val cameraElbow = cameraElbow3d.toVector2D()
        val cameraWrist = cameraWrist3d.toVector2D()
        val forearmCameraVector = cameraElbow.minus(cameraWrist)

        val previousForearmVector = if (side == LEFT) leftForearmVector else rightForearmVector
        // Stored before the jump check, so a rejected frame still becomes the reference for the
        // next one. With no previous vector, the check passes.
        if (side == LEFT) leftForearmVector = forearmCameraVector else rightForearmVector = forearmCameraVector
        // Rapid change - not real
        if ((previousForearmVector?.angleTo(forearmCameraVector)?.degrees ?: 0.0) > 10.0) return


        val cameraPalmWrist = cameraPalmWrist3d!!.toVector2D()
        val cameraMiddleBase = input.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE, side)!!.toVector2D()

        val palmWristToMiddleBase = cameraMiddleBase.minus(cameraPalmWrist)
        // An angle of 120° gives 60 and passes the range check below, while 160° gives 20 and is
        // rejected.
        val angleBetweenPalmWristToMiddleBaseAndForearm = 180.0 - palmWristToMiddleBase.angleTo(forearmCameraVector).degrees

        // Not looking good
        if (angleBetweenPalmWristToMiddleBaseAndForearm  < 30 || angleBetweenPalmWristToMiddleBaseAndForearm > 105) return


        val forearmLandmarkVector = cameraWrist.minus(cameraElbow)

        // this one goes from {cameraPalmWrist, cameraMiddleBase}
        val l = cameraMiddleBase.minus(cameraPalmWrist)

        // Solves for t where elbow + t·(wrist − elbow) lies on the palm line, using the 2D cross
        // product with l. t = 0 is the elbow and t = 1 the wrist.
        val numerator = l.x * (cameraElbow.y - cameraPalmWrist.y) - l.y * (cameraElbow.x - cameraPalmWrist.x)
        val denominator = -l.x * forearmLandmarkVector.y + l.y * forearmLandmarkVector.x
        val t = numerator / denominator

        val intersectionX = cameraElbow.x + t * forearmLandmarkVector.x
        val intersectionY = cameraElbow.y + t * forearmLandmarkVector.y
        val intersectionVector = Vector2D(intersectionX, intersectionY)


        // Correct ONLY into landmark, not in front or behind it
        if (!(intersectionVector.x >= -0.1 && intersectionVector.x <= 1.1 && intersectionVector.y <= 1.0 && intersectionVector.y >= 0.0)) return

        val backToIntersection = cameraPalmWrist.minus(intersectionVector)

        // backToIntersection points from the crossing to the palm wrist. A negative dot product
        // means the palm wrist is farther from the middle base than the crossing, and nothing is
        // moved.
        if (backToIntersection.dot(palmWristToMiddleBase) < 0) return

        // This is in the right direction, apply correction
        for (landmark in LEFT_HAND_CAMERA.landmarks) {
            // Every hand landmark, named from the left-hand model for either side, moves by the
            // same offset. For example, palm wrist (0.50, 0.40) and crossing (0.48, 0.45) give an
            // offset of (0.02, −0.05), which puts the palm wrist on the crossing. z, presence and
            // confidence are kept.
            val oldLandmark = input.getLandmark(landmark.landmarkName, side)!!
            val lmnew = Landmark(
                oldLandmark.x - backToIntersection.x,
                oldLandmark.y - backToIntersection.y,
                oldLandmark.z,
                oldLandmark.presence,
                oldLandmark.confidence
            )
            input.setLandmark(landmark.landmarkName, side, lmnew)
        }
    }

    override fun onBodySidesChanged(bodySides: Set<BodySide>) {

    }

    override fun stop() {

    }
}
