/*
 * Maps detections from normalized tensor coordinates back to normalized image coordinates when an
 * image was letterboxed into a tensor of another aspect ratio. letterboxPadding yields the left,
 * top, right and bottom padding fractions that undoLetterbox consumes.
 */
package com.talratix.computervisionlib.inference.engine.detector

import geometry.RectSize

class DetectorUtils {
    companion object {
        /**
         * Calculates letterbox padding given the image size and tensor size.
         */
        fun letterboxPadding(imageSize: RectSize, tensorSize: RectSize): DoubleArray {
            val tensorAspectRatio = tensorSize.height / tensorSize.width
            val imageAspectRatio = imageSize.height / imageSize.width

            var xPad = 0.0
            var yPad = 0.0

            // Only one axis is padded: a 640 by 480 image (ratio 0.75) in a square tensor (1.0)
            // gives yPad = (1 - 0.75) / 2 = 0.125.
            if (tensorAspectRatio > imageAspectRatio) {
                yPad = (1.0 - imageAspectRatio / tensorAspectRatio) / 2.0
            } else {
                xPad = (1.0 - tensorAspectRatio / imageAspectRatio) / 2.0
            }

            return doubleArrayOf(xPad, yPad, xPad, yPad)
        }

        /**
         * Removes letterbox padding from a detection result.
         */
        fun undoLetterbox(detection: Detection, padding: DoubleArray): Detection {
            val xPad = padding[0]
            val yPad = padding[1]
            val xPadHorizontal = padding[2]
            val yPadVertical = padding[3]

            val xMin = xPad
            val yMin = yPad
            // These hold the unpadded span, one minus both sides' padding, so 0.125 per side gives
            // yMax = 0.75.
            val xMax = 1.0 - (xPad + xPadHorizontal)
            val yMax = 1.0 - (yPad + yPadVertical)

            // The caller's detection and keypoints stay unchanged.
            val newDet = detection.deepCopy()

            // Undo padding for top-left coordinate
            newDet.xMin = (newDet.xMin - xMin) / xMax
            // The bottom content edge y = 0.875 maps to (0.875 - 0.125) / 0.75 = 1.0.
            newDet.yMin = (newDet.yMin - yMin) / yMax

            // Undo padding for width/height
            newDet.width /= xMax
            // Sizes are scaled but not shifted.
            newDet.height /= yMax

            // Undo padding and rescale keypoints
            for (point in newDet.points) {
                point.x = (point.x - xMin) / xMax
                point.y = (point.y - yMin) / yMax
            }

            return newDet
        }
    }
}
