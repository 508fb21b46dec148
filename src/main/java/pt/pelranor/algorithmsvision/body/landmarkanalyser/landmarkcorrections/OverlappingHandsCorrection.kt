/*
 * Separates the two hands when the camera hand landmarks of both sides collapse onto the same
 * spot. correct stops early unless both wrists are set and confident and lie close together, every
 * left-hand landmark sits within a small distance of its right counterpart, and no hand landmark
 * has a larger y than its own palm wrist. Only then are all left and right hand landmarks shifted
 * horizontally, with one offset per side.
 */
package pt.pelranor.algorithmsvision.body.landmarkanalyser.landmarkcorrections

import kotlin.math.abs
import kotlin.math.min
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput

class OverlappingHandsCorrection : LandmarkCorrection {

    override fun onBodySidesChanged(bodySides: Set<BodySide>) {
        // no-op
    }

    override fun correct(input: VisionInput) {
        val leftWrist = input.getLandmark(LandmarkName.CAMERA_WRIST, BodySide.LEFT)!!
        val rightWrist = input.getLandmark(LandmarkName.CAMERA_WRIST, BodySide.RIGHT)!!

        // Landmark.ORIGIN is treated as an unset wrist, so either wrist being ORIGIN or under 0.85
        // confidence skips the correction.
        if (leftWrist == Landmark.ORIGIN ||
            rightWrist == Landmark.ORIGIN ||
            leftWrist.confidence < MIN_CONFIDENCE ||
            rightWrist.confidence < MIN_CONFIDENCE
        ) {
            return
        }

        val deltaY = abs(rightWrist.y - leftWrist.y)
        // deltaX keeps its sign because it later sets the spacing and direction of the spread.
        val deltaX = rightWrist.x - leftWrist.x
        val deltaXAbs = abs(deltaX)

        if (deltaY > MAX_HEIGHT_DIFFERENCE || deltaXAbs > MAX_WIDTH_DIFFERENCE) {
            return
        }

        // Only correct when both hands were detected on top of each other
        val leftHandLandmarks = LandmarkModel.LEFT_HAND_CAMERA.landmarks
        var handsSeparated = false
        // Any landmark pair more than 0.02 apart, for example 0.03, counts as two separate hands
        // and stops the correction.
        for (i in leftHandLandmarks.indices) {
            val landmarkName = leftHandLandmarks[i].landmarkName
            val landmarkLeft = input.getLandmark(landmarkName, BodySide.LEFT)!!
            val landmarkRight = input.getLandmark(landmarkName, BodySide.RIGHT)!!
            val distance = landmarkLeft.toPoint2D().distanceTo(landmarkRight.toPoint2D())
            if (distance > MIN_LANDMARK_DISTANCE) {
                handsSeparated = true
                break
            }
        }

        if (handsSeparated) {
            return
        }
        val leftPalm = input.getLandmark(LandmarkName.CAMERA_PALM_WRIST, BodySide.LEFT)!!
        val rightPalm = input.getLandmark(LandmarkName.CAMERA_PALM_WRIST, BodySide.RIGHT)!!
        for (i in leftHandLandmarks.indices) {
            val landmarkName = leftHandLandmarks[i].landmarkName
            val landmarkLeft = input.getLandmark(landmarkName, BodySide.LEFT)!!

            if (landmarkLeft.y > leftPalm.y) {
                return
            }
            val landmarkRight = input.getLandmark(landmarkName, BodySide.RIGHT)!!
            if (landmarkRight.y > rightPalm.y) {
                return
            }
        }

        // Spread the two hands apart horizontally around the wrists' center
        val centerX = (rightWrist.x + leftWrist.x) * 0.5
        // Example: wrists at x 0.50 and 0.60 give centerX 0.55, maxOffset 0.033 and targetX
        // 0.5335; a left palm at 0.52 moves by +0.0135 to 0.5335, and with the right palm also at
        // 0.52, rightOffset is 0.0465, putting it at 0.5665, exactly maxOffset to the right.
        val maxOffset = deltaX * 0.33
        val targetX = centerX - maxOffset * 0.5

        // The left shift moves the left palm toward targetX but never by more than maxOffset.
        val adjustmentOffset = min(maxOffset, abs(leftPalm.x - targetX))
        val leftOffset = if (leftPalm.x > targetX) -adjustmentOffset else adjustmentOffset
        // rightOffset is chosen so the right palm lands maxOffset beyond the shifted left palm.
        val rightOffset = leftPalm.x + leftOffset + maxOffset - rightPalm.x

        for (i in leftHandLandmarks.indices) {
            val landmarkName = leftHandLandmarks[i].landmarkName
            val landmarkLeft = input.getLandmark(landmarkName, BodySide.LEFT)!!
            input.setLandmark(
                landmarkName, BodySide.LEFT,
                Landmark(
                    landmarkLeft.x + leftOffset,
                    landmarkLeft.y,
                    landmarkLeft.z,
                    landmarkLeft.presence,
                    landmarkLeft.confidence
                )
            )

            val landmarkRight = input.getLandmark(landmarkName, BodySide.RIGHT)!!
            input.setLandmark(
                landmarkName, BodySide.RIGHT,
                Landmark(
                    landmarkRight.x + rightOffset,
                    landmarkRight.y,
                    landmarkRight.z,
                    landmarkRight.presence,
                    landmarkRight.confidence
                )
            )
        }
    }

    override fun stop() {
        // no-op
    }

    companion object {
        private const val MIN_CONFIDENCE = 0.85
        private const val MAX_HEIGHT_DIFFERENCE = 0.1
        private const val MAX_WIDTH_DIFFERENCE = 0.2
        private const val MIN_LANDMARK_DISTANCE = 0.02
    }
}
