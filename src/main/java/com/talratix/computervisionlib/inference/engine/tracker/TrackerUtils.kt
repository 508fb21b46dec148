/*
 * Stateless geometry helpers for a landmark tracker, kept in a companion object with no shared
 * state. preprocessImage warps a rotated box out of a bitmap into a float RGB tensor rescaled to a
 * given value range. scaleBoundingBox and toSquare give a square box in pixel units.
 * toAffineMatrix builds a row-major 4x4 matrix whose first eight entries transformLandmarks
 * applies, taking points given relative to the box into image-normalized coordinates.
 */
package com.talratix.computervisionlib.inference.engine.tracker

import android.graphics.Bitmap

import geometry.Range2
import geometry.RectSize

import com.talratix.computervisionlib.cv.CVBorderType
import com.talratix.computervisionlib.cv.CVBoundingBox
import com.talratix.computervisionlib.cv.CVColorConversion
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVImageOps
import com.talratix.computervisionlib.cv.toCvType
import com.talratix.computervisionlib.cv.CVInterpolation
import com.talratix.computervisionlib.cv.CVPixelFormat
import com.talratix.computervisionlib.cv.CVPoint
import com.talratix.computervisionlib.cv.CVRotatedRect
import com.talratix.computervisionlib.cv.CVSize
import com.talratix.computervisionlib.tflite.CVDataType
import com.talratix.computervisionlib.tflite.toTensorDataType
import com.talratix.computervisionlib.tflite.CVTensorBuffer
import com.talratix.computervisionlib.tflite.CVTensorImage

import org.opencv.android.Utils
import org.opencv.imgproc.Imgproc
import org.tensorflow.lite.support.image.ColorSpaceType
import org.tensorflow.lite.support.image.TensorImage

import pt.pelranor.algorithmsvision.vision.Landmark

import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

internal class TrackerUtils {

    companion object {

        fun preprocessImage(
            imageInput: Bitmap,
            box: CVBoundingBox,
            inputSize: RectSize,
            inputNumChannels: Int,
            data: FloatArray,
            inputTensorRange: Range2,
            inputImageRange: Range2,
        ): CVTensorImage {
            val image =
                CVImage(inputSize.height.toInt(), inputSize.width.toInt(), CVPixelFormat.CV_32FC3)
            // box.rotation is in radians and the rotated rect takes degrees; center and size must
            // be in bitmap pixels, such as scaleBoundingBox output, since the corners are matched
            // against bitmap coordinates.
            val rotatedRect = CVRotatedRect(
                CVPoint(box.xCenter.toDouble(), box.yCenter.toDouble()),
                CVSize(box.width.toDouble(), box.height.toDouble()),
                box.rotation.toDouble() * 180 / Math.PI
            )

            val boxPoints = CVImage()
            CVImageOps.drawRotatedRect(rotatedRect, boxPoints)

            val h = inputSize.height.toFloat()
            val w = inputSize.width.toFloat()

            val points = CVImage(4, 2, CVPixelFormat.CV_32F)
            // Target corners in the order bottom-left, top-left, top-right, bottom-right;
            // getPerspectiveTransform pairs them by index with the rows of boxPoints, so
            // reordering them flips or turns the crop.
            val corners = floatArrayOf(0f, h, 0f, 0f, w, 0f, w, h)

            points.mat.put(0, 0, corners)

            val inputImage = CVImage()
            Utils.bitmapToMat(imageInput, inputImage.mat)
            CVImageOps.convertColor(inputImage, inputImage, CVColorConversion.RGBA2RGB)

            val homography = Imgproc.getPerspectiveTransform(boxPoints.mat, points.mat)

            val transformationMatrix = CVImage(homography)
            val warpedImage = CVImage()

            CVImageOps.remap(
                inputImage,
                warpedImage,
                transformationMatrix,
                CVSize(inputSize.width, inputSize.height),
                CVInterpolation.INTER_LINEAR,
                CVBorderType.BORDER_REPLICATE
            )

            // Maps the image value range linearly onto the tensor range as value*scale+offset.
            // Example: 0..255 onto -1..1 gives scale 2/255 and offset -1, so 0 becomes -1 and 255
            // becomes 1.
            val scale = (inputTensorRange.max - inputTensorRange.min) / (inputImageRange.max - inputImageRange.min)
            val offset = inputTensorRange.min - (inputImageRange.min * scale)

            warpedImage.mat.convertTo(image.mat, CVPixelFormat.CV_32FC3.toCvType(), scale, offset)
            // data is filled from this mat's height*width*3 floats and then becomes the tensor
            // contents.
            image.mat.get(0, 0, data)

            val shape = intArrayOf(inputSize.width.toInt(), inputSize.height.toInt(), inputNumChannels)
            val argmaxInputBuffer = CVTensorBuffer.create(shape, CVDataType.FLOAT32)
            val tensorImage = argmaxInputBuffer.buffer

            tensorImage.loadArray(data, tensorImage.shape)

            val argmaxTensorImage = TensorImage(CVDataType.FLOAT32.toTensorDataType())
            argmaxTensorImage.load(tensorImage, ColorSpaceType.RGB)

            return CVTensorImage(argmaxTensorImage)
        }

        /**
         * Turns a box in 0..1 units into pixels; rotation and aspectRatio pass through. Example:
         * xCenter 0.5 and width 0.25 on a 640-wide image give 320 and 160.
         */
        fun scaleBoundingBox(boundingBox: CVBoundingBox, size: RectSize): CVBoundingBox {
            return CVBoundingBox(
                boundingBox.xCenter * size.width.toFloat(), boundingBox.yCenter * size.height.toFloat(),
                boundingBox.width * size.width.toFloat(), boundingBox.height * size.height.toFloat(),
                boundingBox.rotation, boundingBox.aspectRatio,
            )
        }

        /**
         * Takes a point (u, v) of the unit square, centers it at 0.5, scales it by box width and
         * height, rotates it by box.rotation, moves it to the box center and divides by size; z is
         * scaled by box.width/size.width. Example: rotation 0, center (320, 240), box 200x100,
         * size 640x480 maps (0, 0) to (220/640, 190/480) and (0.5, 0.5) to (0.5, 0.5).
         */
        fun toAffineMatrix(box: CVBoundingBox, size: RectSize): Array<Double> {
            val cosA = cos(box.rotation.toDouble())
            val sinA = sin(box.rotation.toDouble())
            val x = box.xCenter
            val y = box.yCenter
            val w1 = 1.0/size.width
            val h1 = 1.0/size.height
            return arrayOf(
                box.width * cosA * w1, -box.height * sinA * w1, 0.0, (0.5 * -box.width * cosA + 0.5 * box.height * sinA + x) * w1,
                box.width * sinA * h1, box.height * cosA * h1, 0.0, (0.5 * -box.width * sinA - 0.5 * box.height * cosA + y) * h1,
                0.0, 0.0, box.width * w1, 0.0,
                0.0, 0.0, 0.0, 1.0
            )
        }

        fun transformLandmarks(landmarks: ArrayList<Landmark>, transformation: Array<Double>): ArrayList<Landmark> {
            val transformedLandmarks = arrayListOf<Landmark>()
            // Entries 2 and 6 are zero from toAffineMatrix, so z never shifts x or y; scaleZ is
            // sqrt(m0²+m1²), which for a square box equals box.width/size.width at any rotation.
            val scaleZ = sqrt(transformation[0] * transformation[0] + transformation[1] * transformation[1])
            landmarks.forEach { it ->
                transformedLandmarks.add(
                    Landmark(
                        transformation[0] * it.x + transformation[1] * it.y + transformation[2] * it.z + transformation[3],
                        transformation[4] * it.x + transformation[5] * it.y + transformation[6] * it.z + transformation[7],
                        scaleZ * it.z, it.presence, it.confidence)
                )
            }
            return transformedLandmarks
        }

        /**
         * Grows the shorter side to the longer one, keeping center, rotation and the aspectRatio
         * field. Example: width 200, height 100 gives 0.5 < 1, so height becomes 200; width 100,
         * height 200 makes width 200.
         */
        fun toSquare(box: CVBoundingBox): CVBoundingBox {
            val aspectRatio = 1.0f
            var height = box.height
            var width = box.width
            if (aspectRatio > height / width) {
                height = width * aspectRatio
            } else {
                width = height / aspectRatio
            }
            return CVBoundingBox(box.xCenter, box.yCenter, width, height, box.rotation, box.aspectRatio)
        }

        fun decodeLandmarks(landmarkResult: FloatArray, inputSize: RectSize, nPoints: Int, has4: Boolean, scaleZ: Double): ArrayList<Landmark> {

            val landmarks = arrayListOf<Landmark>()
            // Each point spans dim floats: x, y, z, then, when has4, a presence logit and a
            // confidence logit; landmarkResult must hold nPoints*dim values.
            val dim = if (has4) { 5 } else { 3 }
            repeat(nPoints) { i ->
                val x = landmarkResult[i*dim].toDouble() / inputSize.width
                val y = landmarkResult[i*dim + 1] / inputSize.height
                val z = landmarkResult[i*dim + 2] / inputSize.width / scaleZ
                if (has4) {
                    // Sigmoid maps each logit into 0..1; a logit of 0 gives 0.5.
                    val p1 = 1.0/(1.0+ exp(-landmarkResult[i*dim + 3].toDouble()))
                    val p2 = 1.0/(1.0+ exp(-landmarkResult[i*dim + 4].toDouble()))
                    landmarks.add(Landmark(x, y, z, p1.toFloat(), p2.toFloat()))
                } else {
                    landmarks.add(Landmark(x, y, z, 1.0f, 1.0f))
                }
            }
            return landmarks
        }

        /**
         * Takes raw coordinates three floats per landmark, unscaled, and keeps presence and
         * confidence from the same index of decodedLandmarks, which needs at least
         * nLandmarksPerIndividual entries.
         */
        fun updateLandmarkCoordinates(landmarkResult: FloatArray, decodedLandmarks: ArrayList<Landmark>, nLandmarksPerIndividual: Int): ArrayList<Landmark> {

            val newLandmarks = arrayListOf<Landmark>()
            repeat(nLandmarksPerIndividual) { i ->
                val x = landmarkResult[i*3].toDouble()
                val y = landmarkResult[i*3 + 1].toDouble()
                val z = landmarkResult[i*3 + 2].toDouble()
                newLandmarks.add(Landmark(x, y, z, decodedLandmarks[i].presence, decodedLandmarks[i].confidence))
            }
            return newLandmarks
        }

        /**
         * Rotates x and y about (0, 0), not the box center, by roi.rotation; z and scores are
         * kept. Example: rotation pi/2 turns (1, 0) into (0, 1).
         */
        fun rotateLandmarks(landmarks: ArrayList<Landmark>, roi: CVBoundingBox): ArrayList<Landmark> {
            val rotatedLandmarks = arrayListOf<Landmark>()
            val cos = cos(roi.rotation.toDouble())
            val sin = sin(roi.rotation.toDouble())

            landmarks.forEach { lm ->
                val newX = cos * lm.x - sin * lm.y
                val newY = cos * lm.y + sin * lm.x
                val newLandmark = Landmark(newX, newY, lm.z, lm.presence, lm.confidence)
                rotatedLandmarks.add(newLandmark)
            }
            return rotatedLandmarks
        }
    }
}
