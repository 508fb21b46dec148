/*
 * Derives a camera-distance value from the torso. It takes shoulder and hip midpoints from both
 * the world landmarks and the CAMERA_ landmarks. It then rescales the camera torso length by the
 * ratio of world length to its 2D projection and by scaleX. Finally, it passes the result through
 * an 80-degree field of view.
 */
package pt.pelranor.algorithmsvision.vision.metrics.processors

import kotlin.math.PI
import kotlin.math.tan

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.parameters.Exercise
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputStatus

class DistanceMetric : VisionMetric {

    override fun measure(
        input: VisionInput,
        exercise: Exercise,
        newHorizon: Boolean
    ): Double? {
        // Unlike the score metrics, a frame with no landmarks gives null. Otherwise all eight
        // landmarks below must be present, because each is unwrapped with !!.
        if (input.status == VisionInputStatus.NO_LANDMARKS) { return null }

        val ls = input.getLandmark(
            landmarkName = LandmarkName.SHOULDER,
            bodySide = BodySide.RIGHT
        )
        val rs = input.getLandmark(
            landmarkName = LandmarkName.SHOULDER,
            bodySide = BodySide.LEFT
        )
        val lsc = input.getLandmark(
            landmarkName = LandmarkName.CAMERA_SHOULDER,
            bodySide = BodySide.RIGHT
        )
        val rsc = input.getLandmark(
            landmarkName = LandmarkName.CAMERA_SHOULDER,
            bodySide = BodySide.LEFT
        )
        val lh = input.getLandmark(
            landmarkName = LandmarkName.HIP,
            bodySide = BodySide.RIGHT
        )
        val rh = input.getLandmark(
            landmarkName = LandmarkName.HIP,
            bodySide = BodySide.LEFT
        )
        val lhc = input.getLandmark(
            landmarkName = LandmarkName.CAMERA_HIP,
            bodySide = BodySide.RIGHT
        )
        val rhc = input.getLandmark(
            landmarkName = LandmarkName.CAMERA_HIP,
            bodySide = BodySide.LEFT
        )
        val shoulderCenter = ls!!.plus(rs!!).scaled(0.5)
        val hipCenter = lh!!.plus(rh!!).scaled(0.5)
        val shoulderCenter2D = lsc!!.plus(rsc!!).scaled(0.5)
        val hipCenter2D = lhc!!.plus(rhc!!).scaled(0.5)

        val worldDistance = shoulderCenter.distanceTo(hipCenter)
        val pixelsDistance =shoulderCenter.toVector2D()
            .distanceTo(hipCenter.toVector2D())

        val torsoUV = shoulderCenter2D.toVector2D().distanceTo(hipCenter2D.toVector2D())
        val torsoPixels = torsoUV * worldDistance / pixelsDistance * input.scaleX

        val angle = (80f * PI / 180f) // Field of view in radians
        // The result is the cotangent of torsoPixels times about 1.396 radians. For torsoPixels
        // 0.5, tan(0.698) is about 0.839, so the result is about 1.19. For torsoPixels 0, the
        // result is Infinity, since Double division by zero does not throw.
        return 1 / tan(torsoPixels * angle)
    }
}
