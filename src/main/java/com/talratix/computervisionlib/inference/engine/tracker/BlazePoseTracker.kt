/*
 * Runs a pose landmark model on a square crop around a detected box, then turns its five outputs
 * into landmark lists and an optional full-frame segmentation mask. configure must run first,
 * because it loads the interpreter and stores the input and output shapes in lateinit fields that
 * track reads on every call. track scales and squares the box, crops the bitmap into a float
 * tensor, runs inference, and stops early when the presence score is under the threshold.
 * Otherwise it decodes 39 landmarks, refines them against heatmap peaks, maps them back to image
 * space and splits them into 33 body points and 6 auxiliary points.
 */
package com.talratix.computervisionlib.inference.engine.tracker

import android.graphics.Bitmap

import geometry.Range2
import geometry.RectSize

import com.alnotor.collections.TimeUnit
import com.talratix.computervisionlib.cv.CVBorderType
import com.talratix.computervisionlib.cv.CVBoundingBox
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVImageOps
import com.talratix.computervisionlib.cv.CVInterpolation
import com.talratix.computervisionlib.cv.CVPixelFormat
import com.talratix.computervisionlib.cv.CVPoint
import com.talratix.computervisionlib.cv.CVRotatedRect
import com.talratix.computervisionlib.cv.CVSize
import com.talratix.computervisionlib.inference.InferenceDelegate
import com.talratix.computervisionlib.inference.engine.tracker.TrackerUtils.Companion.decodeLandmarks
import com.talratix.computervisionlib.inference.engine.tracker.TrackerUtils.Companion.preprocessImage
import com.talratix.computervisionlib.inference.engine.tracker.TrackerUtils.Companion.rotateLandmarks
import com.talratix.computervisionlib.inference.engine.tracker.TrackerUtils.Companion.scaleBoundingBox
import com.talratix.computervisionlib.inference.engine.tracker.TrackerUtils.Companion.toAffineMatrix
import com.talratix.computervisionlib.inference.engine.tracker.TrackerUtils.Companion.toSquare
import com.talratix.computervisionlib.inference.engine.tracker.TrackerUtils.Companion.transformLandmarks
import com.talratix.computervisionlib.inference.engine.tracker.TrackerUtils.Companion.updateLandmarkCoordinates
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.tflite.CVDataType
import com.talratix.computervisionlib.tflite.CVInterpreter
import com.talratix.computervisionlib.tflite.CVInterpreterFactory
import com.talratix.computervisionlib.tflite.CVTensorBuffer

import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min

import org.opencv.imgproc.Imgproc

import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.Landmark

internal class BlazePoseTracker {

    // region Companion Object
    companion object {
        private val logTag = BlazePoseTracker::class.simpleName ?: "BlazePoseTracker"
        /**
         * Passed with unitRange to preprocessImage as the two value ranges for pixel conversion,
         * and shared by every instance.
         */
        private val pixelRange = Range2(0.0, 255.0)
        private val unitRange = Range2(0.0, 1.0)
    }
    // endregion

    // region Class Properties
    private lateinit var interpreter: CVInterpreter
    /**
     * Width comes from input shape index 2 and height from index 1, so the model input is read as
     * [batch, height, width, channels].
     */
    private lateinit var inputSize: RectSize
    private var channels = 0
    private lateinit var outputShape0: IntArray
    private lateinit var outputShape1: IntArray
    private lateinit var outputShape2: IntArray
    private lateinit var outputShape3: IntArray
    private lateinit var outputShape4: IntArray
    /**
     * configure replaces both defaults with values from the model setup.
     */
    private var includeAuxMask = true
    private var scoreThreshold = 0.5
    // endregion

    // region Public Methods
    fun inferenceTime(timeUnit: TimeUnit): Long = interpreter.latencyStats.average(timeUnit)
    // endregion

    fun track(
        bitmap: Bitmap,
        region: List<CVBoundingBox>
    ): TrackerResult {
        // Only the first box is used, and an empty list throws IndexOutOfBoundsException.
        val bbox = region[0]
        val imageSize = RectSize(bitmap.width.toDouble(), bitmap.height.toDouble())
        // The squared box drives the crop, the affine back to image space and the mask placement,
        // so all three stay consistent only while they share it.
        val scaledBBox = toSquare(scaleBoundingBox(bbox, imageSize))
        val imageToCameraTransform = toAffineMatrix(scaledBBox, imageSize)

        // Sized width × height × channels from the values configure stored, and allocated anew on
        // every call.
        val tensorBuffer = FloatArray((inputSize.width * inputSize.height * channels).toInt())
        val input = preprocessImage(
            bitmap, scaledBBox, inputSize, channels, tensorBuffer, unitRange, pixelRange
        )

        // Fresh float buffers for all five outputs are made on each call from the stored shapes;
        // the map keys are the output indices.
        val frameTensorBuffer0 = CVTensorBuffer.create(outputShape0, CVDataType.FLOAT32)
        val frameTensorBuffer1 = CVTensorBuffer.create(outputShape1, CVDataType.FLOAT32)
        val frameTensorBuffer2 = CVTensorBuffer.create(outputShape2, CVDataType.FLOAT32)
        val frameTensorBuffer3 = CVTensorBuffer.create(outputShape3, CVDataType.FLOAT32)
        val frameTensorBuffer4 = CVTensorBuffer.create(outputShape4, CVDataType.FLOAT32)
        val outputs = linkedMapOf<Int, Any>(
            0 to frameTensorBuffer0.getBuffer(),
            1 to frameTensorBuffer1.getBuffer(),
            2 to frameTensorBuffer2.getBuffer(),
            3 to frameTensorBuffer3.getBuffer(),
            4 to frameTensorBuffer4.getBuffer()
        )

        interpreter.runForMultipleInputsOutputs(arrayOf(input.getBuffer()), outputs)
        val worldLandmarkTensor = frameTensorBuffer0.buffer.floatArray
        val confidenceTensor = frameTensorBuffer1.buffer.floatArray
        val maskTensor = frameTensorBuffer2.buffer.floatArray
        val heatmapTensor = frameTensorBuffer3.buffer.floatArray
        val tweenTensor = frameTensorBuffer4.buffer.floatArray

        // The presence score is the first value of output 1; below the threshold only the score is
        // returned, and every landmark and mask field is null.
        val confidence = confidenceTensor[0]
        if (confidence.toDouble() < scoreThreshold) {
            Logger.instance.debug(logTag, "Pose presence score is below threshold")
            return TrackerResult(confidence, null, null, null, null)
        }
        // Output 0 is decoded into 39 landmarks whose x and y the loop below treats as fractions
        // of the crop.
        val landmarks = decodeLandmarks(worldLandmarkTensor, inputSize, 39, true, 1.0)
        // Heatmap offsets follow [batch, height, width, channels] with channel i holding landmark
        // i, so the heatmap needs at least 39 channels.
        val heatmapShape = outputShape3
        val heatmapHeight = heatmapShape[1]
        val heatmapWidth = heatmapShape[2]
        val heatmapChannels = heatmapShape[3]
        // The copy lets unrefined landmarks keep their decoded values while refined ones are
        // replaced by index.
        val refinedLandmarksList = ArrayList(landmarks)

        // Refine each landmark with the sigmoid-weighted centroid of a 7x7 heatmap window
        for (i in 0 until 39) {
            // Example: with x 0.5 and a heatmap width of 64, lX is 32; a point outside the grid
            // skips refinement.
            val lX = (landmarks[i].x * heatmapWidth).toInt()
            val lY = (landmarks[i].y * heatmapHeight).toInt()
            if (lX in 0..<heatmapWidth && lY in 0..<heatmapHeight) {
                val windowSize = 7

                val xBound = intArrayOf(0, heatmapWidth)
                // The window reaches three cells each side, clipped to the grid: lX 32 covers
                // columns 29 to 35, while lX 1 covers only 0 to 4.
                val xMin = max(xBound[0], lX - windowSize / 2)
                val xMax = min(xBound[1], lX + windowSize / 2 + 1)

                val yBound = intArrayOf(0, heatmapHeight)
                val yMin = max(yBound[0], lY - windowSize / 2)
                val yMax = min(yBound[1], lY + windowSize / 2 + 1)

                var totalSum = 0.0
                var weightedX = 0.0
                var weightedY = 0.0
                var maxProb = 0.0

                for (y in yMin until yMax) {
                    for (x in xMin until xMax) {
                        // Row-major offset of cell (x, y) in channel i.
                        val heatmapValue = heatmapTensor[(y * heatmapWidth + x) * heatmapChannels + i]
                        // A sigmoid maps the raw value to a probability between 0 and 1.
                        val sig = 1.0 / (exp(-heatmapValue.toDouble()) + 1.0)
                        totalSum += sig
                        maxProb = max(maxProb, sig)

                        weightedX += x * sig
                        weightedY += y * sig
                    }
                }

                // maxProb reaches 0.5 only when some raw value in the window is at least zero;
                // otherwise the decoded point stays. The weighted centroid in cells, divided by
                // the grid size, gives a fraction again.
                if (maxProb >= 0.5 && totalSum > 0) {
                    val refinedX = weightedX / heatmapWidth / totalSum
                    val refinedY = weightedY / heatmapHeight / totalSum

                    // Only x and y change; z, presence and confidence are carried over.
                    refinedLandmarksList[i] = Landmark(refinedX, refinedY, landmarks[i].z, landmarks[i].presence, landmarks[i].confidence)
                }
            }
        }

        // The affine built from the squared box carries the refined points into image coordinates.
        val cameraLandmarks = transformLandmarks(refinedLandmarksList, imageToCameraTransform)
        val updatedCoordinates = updateLandmarkCoordinates(tweenTensor, cameraLandmarks, 39)
        // Rotation uses the original box, not the scaled one.
        val worldLandmarks = rotateLandmarks(updatedCoordinates, bbox)
        // Indices 0 to 32 become the body points and 33 to 38 the auxiliary points, both taken
        // from the camera-space list.
        return TrackerResult(
            confidence,
            worldLandmarks = worldLandmarks.subList(0, 33),
            cameraLandmarks = cameraLandmarks.subList(0, 33),
            auxLandmarks = cameraLandmarks.subList(33, 39),
            segmentationMask = if (includeAuxMask) {
                val frameSize = CVSize(bitmap.width.toDouble(), bitmap.height.toDouble())
                // The mask tensor must hold exactly 256 × 256 floats to fill this single-channel
                // image.
                val maskMat = CVImage(256, 256, CVPixelFormat.CV_32FC1)
                val maskMatRemap = CVImage()
                val matSrc = CVImage(4, 2, CVPixelFormat.CV_32F)
                var maskMatDst: CVImage? = null
                try {
                    // Raw mask values pass through a sigmoid before they are copied in.
                    val segmentationMaskTensor = maskTensor.map { 1f / (exp(-it) + 1f) }.toFloatArray()
                    maskMat.mat.put(0, 0, segmentationMaskTensor)
                    val imSize = CVSize(scaledBBox.width.toDouble(), scaledBBox.height.toDouble())
                    // The rotated rect takes its angle in degrees, so the box rotation is
                    // converted from radians.
                    val box = CVRotatedRect(
                        CVPoint(scaledBBox.xCenter.toDouble(), scaledBBox.yCenter.toDouble()),
                        imSize,
                        scaledBBox.rotation * 180.0 / Math.PI
                    )
                    CVImageOps.drawRotatedRect(box, maskMatRemap)
                    // Corners of the input frame in the order bottom-left, top-left, top-right,
                    // bottom-right, stored as four (x, y) rows of matSrc.
                    val srcArray = floatArrayOf(
                        0f, inputSize.height.toFloat(),
                        0f, 0f,
                        inputSize.width.toFloat(), 0f,
                        inputSize.width.toFloat(), inputSize.height.toFloat()
                    )
                    matSrc.mat.put(0, 0, srcArray)

                    // The perspective transform maps those corners onto what drawRotatedRect wrote
                    // into maskMatRemap. remap then uses it to stretch the mask to full frame
                    // size, with linear interpolation and replicated edges.
                    maskMatDst = CVImage(Imgproc.getPerspectiveTransform(matSrc.mat, maskMatRemap.mat))
                    val outMask = CVImage()
                    CVImageOps.remap(maskMat, outMask, maskMatDst, frameSize, CVInterpolation.INTER_LINEAR, CVBorderType.BORDER_REPLICATE)
                    outMask
                } finally {
                    // Every temporary image is released even when a step throws; outMask is
                    // returned and is not released here.
                    maskMat.release()
                    maskMatRemap.release()
                    matSrc.release()
                    maskMatDst?.release()
                }
            } else { null }
        )
    }

    // region Public Methods
    fun configure(modelSetup: VisionModelSetup, side: ExecutionSide ) {
        // Must run before track, because track reads every field set here.
        includeAuxMask = modelSetup.segmentationEnabled
        scoreThreshold = modelSetup.landmarkThreshold

        // The !! throws when no landmark model path is set; the interpreter runs on the GPU
        // delegate.
        interpreter = CVInterpreterFactory.getOrCreate(modelSetup.landmarkModelPath!!, InferenceDelegate.GPU)
        inputSize = RectSize(interpreter.getInputShape()[2].toDouble(), interpreter.getInputShape()[1].toDouble())
        channels = interpreter.getInputShape()[3]

        // The model must expose at least five outputs, in the order track maps them.
        outputShape0 = interpreter.getOutputShape(0)
        outputShape1 = interpreter.getOutputShape(1)
        outputShape2 = interpreter.getOutputShape(2)
        outputShape3 = interpreter.getOutputShape(3)
        outputShape4 = interpreter.getOutputShape(4)
        Logger.instance.info(logTag, "Tracker created successfully")
    }
    // endregion
}
