/*
 * Smooths a pose frame by frame, giving each landmark index its own LandmarkFilter. Coordinates
 * are multiplied by the image size before filtering and divided back after. The optional scale
 * multiplies the speed estimate inside each One Euro filter, so its adaptive cutoff follows motion
 * relative to the pose's size in pixels.
 */
package pt.pelranor.algorithmsvision.vision.dsp

import pt.pelranor.algorithmsvision.vision.Landmark
import geometry.RectSize

class PoseFilter(private val beta: Double, private val minCutoff: Double, private val useScale:Boolean) {

    private val minScale = 0.000001
    private val landmarkFilters = ArrayList<LandmarkFilter>()

    fun filter(landmarks: List<Landmark>, timestamp: Long, size: RectSize, poseSize: RectSize?) : List<Landmark> {
        val height = size.height
        val width = size.width

        // Filters are added on demand and never removed, so landmark i must mean the same point in
        // every frame for its state to stay valid.
        while (landmarkFilters.size < landmarks.size) {
            landmarkFilters.add(LandmarkFilter(beta, minCutoff))
        }

        var scale = 1.0
        if (useScale) {
            // Example: a 640×480 image with poseSize 0.5×0.5 gives (320 + 240) / 2 = 280 and scale
            // 1/280; without poseSize the scale stays 1.
            val scaleDenominator = if (poseSize != null) {
                (poseSize.width * width + poseSize.height * height) / 2.0
            } else {
                1.0
            }
            // A near-zero pose size returns the input unchanged and leaves every filter's state
            // untouched.
            if(scaleDenominator < minScale) {
                return landmarks
            }
            scale = 1/scaleDenominator
        }

        // z is scaled by width, like x, and divided by width again below.
        val scaledLandmarks = landmarks.map { landmark ->
            Landmark(
                landmark.x * width,
                landmark.y * height,
                landmark.z * width,
                landmark.confidence,
                landmark.presence,
            )
        }

        val result = ArrayList<Landmark>()

        for (i in scaledLandmarks.indices) {
            val filter = landmarkFilters[i]
            val landmark = scaledLandmarks[i]
            val filteredLandmark = Landmark(
                filter.xFilter.filter(landmark.x, scale, timestamp),
                filter.yFilter.filter(landmark.y, scale, timestamp),
                filter.zFilter.filter(landmark.z, scale, timestamp),
                filter.lowPassM.filter(landmark.presence.toDouble(), LOW_PASS_CUTOFF).toFloat(),
                filter.lowPassL.filter(landmark.confidence.toDouble(), LOW_PASS_CUTOFF).toFloat()
            )
            result.add(
                Landmark(
                    filteredLandmark.x / width,
                    filteredLandmark.y / height,
                    filteredLandmark.z / width,
                    filteredLandmark.confidence,
                    filteredLandmark.presence
                )
            )
        }

        return result
    }


    companion object {
        /**
         * Passed as alpha, so each new value contributes 10% and the previous smoothed value 90%.
         */
        const val LOW_PASS_CUTOFF = 0.1
    }
}
