package com.talratix.computervisionlib.inference.engine.detector

import com.talratix.computervisionlib.cv.CVPoint

/**
 * Represents a detection with a bounding box, score, and keypoints.
 */
data class Detection(
    var xMin: Double,
    var yMin: Double,
    var width: Double,
    var height: Double,
    var score: Double
) {
    // Keypoints are not part of equals, hashCode or toString.
    val points = ArrayList<CVPoint>()

    /**
     * Create a copy of this detection, including copies of its keypoints.
     */
    fun deepCopy(): Detection {
        val detection = Detection(xMin, yMin, width, height, score)
        for (point in points) {
            // Fresh points, so moving the copy's keypoints in place, as undoLetterbox does, leaves
            // this detection's keypoints unchanged.
            detection.points.add(CVPoint(point.x, point.y))
        }
        return detection
    }
}
