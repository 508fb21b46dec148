/*
 * Finds one person in a bitmap and returns a rotated, enlarged CVBoundingBox in normalised
 * coordinates plus a score, using one of two backends chosen by configure. In the anchor-based
 * path, a model's regressions are decoded against SSDAnchors and its logits are turned into
 * sigmoid scores; the best detection above the threshold then has the letterbox removed. After
 * that, computeRotation and expandDetection derive the angle and box from its first two keypoints.
 * The MoveNet path hands cropping, inference and landmark parsing to TFMoveNetEngine, then builds
 * the box from the landmark extent and landmarks 5/6 and 11/12. configure must run before detect,
 * since it fills either the interpreter and shape fields or moveNetEngine.
 */
package com.talratix.computervisionlib.inference.engine.detector

import android.graphics.Bitmap
import com.talratix.computervisionlib.cv.CVBoundingBox
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVPlatformImageUtils
import com.talratix.computervisionlib.cv.CVPoint
import com.talratix.computervisionlib.inference.InferenceDelegate
import com.talratix.computervisionlib.inference.engine.tracker.TrackerResult
import com.talratix.computervisionlib.inference.tflite.TFMoveNetEngine
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.tflite.BitmapNormalization
import com.talratix.computervisionlib.tflite.CVDataType
import com.talratix.computervisionlib.tflite.CVInterpreter
import com.talratix.computervisionlib.tflite.CVInterpreterFactory
import com.talratix.computervisionlib.tflite.CVTensorBuffer
import com.talratix.computervisionlib.tflite.CVTensorImage
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.Landmark
import kotlin.math.atan2
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class BlazePoseDetector {
    /**
     * Set only by configure on the non-MoveNet path; because it is lateinit, reading it earlier
     * throws.
     */
    lateinit var interpreter: CVInterpreter
    /**
     * Model input size in pixels, read from interpreter.inputShape in configure; used to normalise
     * raw outputs and in the letterbox maths.
     */
    var inputWidth: Int = 0
    var inputHeight: Int = 0
    /**
     * Shape of output 0 (box and keypoint regressions); index 1 gives numDetections and index 2
     * gives numFeatures.
     */
    var outputShape0: IntArray? = null
    /**
     * Shape of output 1, the per-row raw scores that detect passes through a sigmoid.
     */
    var outputShape1: IntArray? = null
    /**
     * Number of rows in output 0. Each row holds numFeatures floats: 4 box values, then 4 (x, y)
     * keypoint pairs, so numFeatures must be at least 12.
     */
    var numDetections: Int = 0
    var numFeatures: Int = 0
    /**
     * Minimum sigmoid confidence kept by the non-MoveNet path; configure replaces the default with
     * modelSetup.detectionThreshold. The MoveNet path compares against tracker.scoreThreshold
     * instead.
     */
    var scoreThreshold: Double = 0.5
    /**
     * Created only when configure gets useMoveNet true; detect dereferences it with !! on that
     * path.
     */
    var moveNetEngine: TFMoveNetEngine? = null
    /**
     * One anchor per output row, indexed by the same i, so it needs at least numDetections
     * entries.
     */
    lateinit var anchors: List<Anchor>
    var useMoveNet: Boolean = false

    companion object {
        val TAG = BlazePoseDetector::class.simpleName ?: "BlazePoseDetector"
    }

    /**
     * Gives the angle of the line from keypoint 0 to keypoint 1, measured in pixels so non-square
     * images are not skewed; the y difference is negated because image y grows downward. 0 means
     * keypoint 1 lies straight above keypoint 0. Example: start (100,200), end (100,100) gives π/2
     * - atan2(100, 0) = 0, and an end to the right gives π/2. Needs at least two points.
     */
    fun computeRotation(
        detection: Detection,
        width: Int,
        height: Int
    ): Double {
        val startX = detection.points[0].x * width
        val startY = detection.points[0].y * height
        val endX = detection.points[1].x * width
        val endY = detection.points[1].y * height
        var rotation = Math.PI / 2 - atan2(-(endY - startY), endX - startX)

        // Wraps the angle into [-π, π); e.g. 3π/2 gives floor((3π/2 + π) / 2π) = 1 and becomes
        // -π/2.
        rotation -= 2 * Math.PI * floor((rotation - (-Math.PI)) / (2 * Math.PI))

        return rotation
    }

    /**
     * Does nothing when configure chose the anchor-based backend.
     */
    suspend fun runMoveNet() {
        moveNetEngine?.prepare()
    }

    /**
     * Returns a new box centred on keypoint 0 whose side is 2.5 times the pixel distance from
     * keypoint 0 to keypoint 1 (doubled, then a 1.25 margin). The side is converted per axis, so
     * the box stays square in pixels. Example: 640x480 image and a distance of 100 px give boxSize
     * 200, x size 0.390625 and y size ≈ 0.521. The input's xMin, yMin, width and height are not
     * read.
     */
    fun expandDetection(detection: Detection, width: Int, height: Int): Detection {
        val startX = detection.points[0].x * width
        val startY = detection.points[0].y * height
        val endX = detection.points[1].x * width
        val endY = detection.points[1].y * height

        val dx = endX - startX
        val dy = endY - startY

        val boxSize = 2.0 * sqrt(dx * dx + dy * dy)

        val amplifiedXSize = boxSize / width * 1.25
        val amplifiedYSize = boxSize / height * 1.25

        // The origin is moved back by half the size on each axis so keypoint 0 sits in the centre.
        val newDetection = Detection(
            startX / width - amplifiedXSize / 2.0,
            startY / height - amplifiedYSize / 2.0,
            amplifiedXSize,
            amplifiedYSize,
            detection.score)

        // New CVPoint objects are built, so later edits to the result's points do not reach the
        // input detection.
        for (point in detection.points) {
            newDetection.points.add(CVPoint(point.x, point.y))
        }

        return newDetection
    }

    /**
     * Returns one person's box and score, or null when nothing passes the threshold. The CVImage
     * is used only by the MoveNet branch; configure must have run first.
     */
    fun detect(bitmap: Bitmap, image: CVImage): Pair<CVBoundingBox, Float?>? {
        if (useMoveNet) {
            // MoveNet inference path
            val tracker = moveNetEngine!!
            val transform = image
            val sourceAspectRatio = bitmap.width.toFloat() / bitmap.height
            // The window depends only on the aspect ratio and the engine's resize behaviour. It is
            // written to latestRect with time 0 and read straight back, so each call overwrites
            // any earlier value.
            val windowRect = TFMoveNetEngine.computeResizeRect(sourceAspectRatio, tracker.defaultResizeBehaviour)
            tracker.latestRect.value = TFMoveNetEngine.TimedRectF(windowRect, 0L)

            val requestedRect = tracker.latestRect.value!!.rect

            // scale comes back from the crop so parseLandmarks can map keypoints to the source
            // bitmap.
            val (resized, scale) = TFMoveNetEngine.cropAndPadImage(transform, requestedRect)

            val croppedToRotated = resized
            // A new ARGB_8888 bitmap is filled from the crop because CVTensorImage.fromBitmap
            // takes a Bitmap; it is recycled only after parseLandmarks has used it.
            val rotatedBitmap = Bitmap.createBitmap(croppedToRotated.getWidth(), croppedToRotated.getHeight(), Bitmap.Config.ARGB_8888)
            CVPlatformImageUtils.copyFromBitmap(rotatedBitmap, resized)

            val tensorWidth = tracker.inputSize.width.toInt()
            val tensorHeight = tracker.inputSize.height.toInt()
            val tensorImage = CVTensorImage.fromBitmap(
            rotatedBitmap,
            tensorWidth,
            tensorHeight,
            tracker.interpreter.getInputDataType()
            )
            val outputBuffer = CVTensorBuffer.create(tracker.outputShape, CVDataType.FLOAT32)

            tracker.interpreter.run(tensorImage.buffer, outputBuffer.getBuffer())

            val (score, visibleScore, keypoints) = tracker.parseLandmarks(
                outputBuffer.tensorBuffer.getFloatArray(),
                rotatedBitmap,
                bitmap,
                scale
            )

            rotatedBitmap.recycle()
            // The reported score is visibleScore / score. Landmarks are kept only when score is
            // positive and this ratio beats the engine threshold; otherwise control falls through
            // to return null.
            var result = if (score > 0 && visibleScore / score > tracker.scoreThreshold) {
                TrackerResult(visibleScore / score, keypoints, keypoints, null, null)
            } else {
                TrackerResult(visibleScore / score, null, null, null, null)
            }

            val landmarks = result.landmarks
            if (landmarks != null) {
                val minX = landmarks.minBy { it.x }.toPoint2D()
                val maxX = landmarks.maxBy { it.x }.toPoint2D()
                val minY = landmarks.minBy { it.y }.toPoint2D()
                val maxY = landmarks.maxBy { it.y }.toPoint2D()

                // The centre is the midpoint between the extreme landmarks on each axis.
                val centerX = ((maxX.x - minX.x) / 2).toFloat() + minX.x.toFloat()
                val centerY = ((maxY.y - minY.y) / 2).toFloat() + minY.y.toFloat()

                // Rotation of the axis from the midpoint of landmarks 11/12 to the midpoint of landmarks 5/6
                val upperCenter = landmarks[5].plus(landmarks[6]).times(0.5).toPoint2D()
                val lowerCenter = landmarks[11].plus(landmarks[12]).times(0.5).toPoint2D()
                var rotation = Math.PI / 2 - atan2(-(upperCenter.y - lowerCenter.y), upperCenter.x - lowerCenter.x)

                // Same wrap into [-π, π) as computeRotation.
                rotation -= 2 * Math.PI * floor((rotation - (-Math.PI)) / (2 * Math.PI))

                val dx = minX.x - maxX.x
                val dy = minY.y - maxY.y
                // The side is the diagonal of the landmarks' extent plus 25%; e.g. a span of 0.3
                // by 0.4 gives 0.5 * 1.25 = 0.625.
                val boxSize = sqrt(dx * dx + dy * dy).toFloat() * 1.25

                val ratio = bitmap.width.toFloat() / bitmap.height
                val inverseRatio = bitmap.height.toFloat() / bitmap.width
                // Width is divided by the aspect ratio and height is in effect multiplied by it;
                // for a 640x480 bitmap (ratio ≈ 1.333), side 0.625 gives width ≈ 0.469 and height
                // ≈ 0.833.
                val bb = CVBoundingBox(
                    width = (boxSize / ratio).toFloat(),
                    height = (boxSize / inverseRatio).toFloat(),
                    centerX = centerX,
                    centerY = centerY,
                    angle = rotation.toFloat(),
                    ratio = ratio
                )

                return Pair(bb, result.score)
            }
        } else {
            // Output buffers are sized from shapes cached by configure, so outputShape0/1 must be
            // non-null here.
            val outputArray = CVTensorBuffer.create(outputShape0!!, CVDataType.FLOAT32)
            val confidence = CVTensorBuffer.create(outputShape1!!, CVDataType.FLOAT32)

            // The bitmap is resized to the model input and its values scaled to [-1, 1] as
            // FLOAT32.
            val inputImage = CVTensorImage.fromBitmapNormalized(
                bitmap,
                inputWidth,
                inputHeight,
                CVDataType.FLOAT32,
                BitmapNormalization.MINUS_ONE_TO_ONE)

            // Keys are output tensor indices: 0 receives the regressions, 1 the raw scores.
            val outputs = mapOf(0 to outputArray.getBuffer(), 1 to confidence.getBuffer())

            interpreter.runForMultipleInputsOutputs(
                arrayOf<Any>(inputImage.buffer),
                outputs)

            val rawOutput = outputArray.tensorBuffer.getFloatArray()
            val scoreOut = confidence.tensorBuffer.getFloatArray()

            val detections = DoubleArray(numDetections * numFeatures)

            // For each row, raw offsets are divided by the input size to become normalised, then
            // added to that row's anchor centre.
            for (i in 0 until numDetections) {
                val offset = numFeatures * i
                val xcenter: Double = rawOutput[offset].toDouble() / inputWidth
                val ycenter: Double = rawOutput[offset + 1].toDouble() / inputHeight
                val h: Double = rawOutput[offset + 2].toDouble() / inputHeight
                val w: Double = rawOutput[offset + 3].toDouble() / inputWidth

                val xcenter2: Double = xcenter + anchors[i].xCenter
                val ycenter2: Double = ycenter + anchors[i].yCenter
                val xscale2 = w / 2.0
                val yscale2 = h / 2.0

                // Box slots 0..3 are written y-centre first; the Detection built below reads slot
                // 1 as its x origin and slot 0 as its y origin.
                detections[numFeatures * i] = ycenter2 - xscale2
                detections[numFeatures * i + 1] = xcenter2 - yscale2
                detections[numFeatures * i + 2] = ycenter2 + xscale2
                detections[numFeatures * i + 3] = xcenter2 + yscale2

                // Four keypoints follow from feature 4 as (x, y) pairs, each shifted by the anchor
                // centre.
                for (j in 0 until 4) {
                    val kx: Double = rawOutput[numFeatures * i + 4 + j * 2] / inputWidth + anchors[i].xCenter
                    val ky: Double = rawOutput[numFeatures * i + 4 + j * 2 + 1] / inputHeight + anchors[i].yCenter

                    detections[numFeatures * i + 4 + j * 2] = kx
                    detections[numFeatures * i + 4 + j * 2 + 1] = ky
                }
            }

            val bbox = detections.toMutableList()

            val confiabilities = DoubleArray(numDetections)

            for (i in 0 until numDetections) {
                // Logits are clamped to [-100, 100] so exp stays finite. A logit of 0 gives 0.5,
                // which passes the default threshold because only values below it are skipped.
                val score = max(-100.0, min(100.0, scoreOut[i].toDouble()))
                confiabilities[i] = 1.0 / (1.0 + exp(-score))
            }

            val detects = ArrayList<Detection>()

            for (i in 0 until numDetections) {
                if (confiabilities[i] < scoreThreshold) {
                    continue
                }

                val s = numFeatures * i
                // Arguments are (xMin, yMin, width, height, score); width and height are end slot
                // minus start slot.
                val d = Detection(
                    bbox[s + 1].toDouble(),
                    bbox[s].toDouble(),
                    bbox[s + 3].toDouble() - bbox[s + 1].toDouble(),
                    bbox[s + 2].toDouble() - bbox[s].toDouble(),
                    confiabilities[i])

                val fpStart = s + 4

                for (j in 0 until 4) {
                    val xIdx = fpStart + j * 2
                    val yIdx = xIdx + 1
                    val point = CVPoint(bbox[xIdx].toDouble(), bbox[yIdx].toDouble())
                    d.points.add(point)
                }

                detects.add(d)
            }

            // No row reached scoreThreshold.
            if (detects.size == 0) {
                return null // no persons
            }

            val iw = bitmap.width
            val ih = bitmap.height

            // Compares the model's height-to-width ratio with the bitmap's; the axis where the
            // bitmap is relatively shorter gets padding. Example: a 224x224 model (1.0) and a
            // 640x480 bitmap (0.75) give yLetterbox = 0.125 and xLetterbox = 0.
            val xScale = inputHeight.toDouble() / inputWidth

            val screenRatio = ih.toDouble() / iw
            var xLetterbox = 0.0
            var yLetterbox = 0.0

            if (xScale > screenRatio) {
                yLetterbox = (1.0 - screenRatio / xScale) / 2.0
            } else {
                xLetterbox = (1.0 - xScale / screenRatio) / 2.0
            }

            val paddingSpaces = doubleArrayOf(xLetterbox, yLetterbox, xLetterbox, yLetterbox)

            // Only the highest-scoring detection is used; the rest are dropped.
            val detection = detects.maxByOrNull { it.score } ?: return null

            var x = paddingSpaces[0]
            var y = paddingSpaces[1]
            var w = paddingSpaces[2]
            var h = paddingSpaces[3]

            val d = detection.copy()

            d.xMin -= x
            d.yMin -= y

            // x and y now hold the total padding per axis, so 1 - x is the unpadded fraction. With
            // the example above, y = 0.25, and a yMin of 0.125 maps to (0.125 - 0.125) / 0.75 = 0.
            x += w
            y += h

            d.xMin /= 1 - x
            d.yMin /= 1 - y

            d.width /= 1 - x
            d.height /= 1 - y

            // Keypoints get the same mapping, which matters because computeRotation and
            // expandDetection read only keypoints 0 and 1.
            for (point in d.points) {
                point.x = (point.x - paddingSpaces[0]) / (1 - x)
                point.y = (point.y - paddingSpaces[1]) / (1 - y)
            }

            val rotation = computeRotation(d, bitmap.width, bitmap.height)
            val dexpand = expandDetection(d, bitmap.width, bitmap.height)
            // Since expandDetection centres the box on keypoint 0, centreX/centreY end up equal to
            // that keypoint's position.
            val bb = CVBoundingBox(
                width = dexpand.width.toFloat(),
                height = dexpand.height.toFloat(),
                centerX = dexpand.xMin.toFloat() + dexpand.width.toFloat() / 2f,
                centerY = dexpand.yMin.toFloat() + dexpand.height.toFloat() / 2f,
                angle = rotation.toFloat(),
                ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
            )

            return Pair(bb, dexpand.score.toFloat())
        }

        return null
    }

    /**
     * Builds a box as the anchor-based path does: the angle runs from landmark 0 to landmark 1,
     * and the box is centred on landmark 0 and sized from their distance. The min/max extent
     * stored on the Detection is not read by expandDetection, so only the first two keypoints
     * shape the result. Fewer than two keypoints throws.
     */
    fun boundingBoxFromLandmarks(
        keypoints: ArrayList<Landmark>,
        width: Int,
        height: Int
    ): CVBoundingBox {
        var xmin = Double.MAX_VALUE
        var xmax = Double.MIN_VALUE
        var ymin = Double.MAX_VALUE
        var ymax = Double.MIN_VALUE

        val d = Detection(0.0, 0.0, 0.0, 0.0, 1.0)

        for (kp in keypoints) {
            val x = kp.x
            val y = kp.y

            xmin = min(xmin, x)
            xmax = max(xmax, x)
            ymin = min(ymin, y)
            ymax = max(ymax, y)

            val point = CVPoint(x, y)

            d.points.add(point)
        }

        d.xMin = xmin
        d.yMin = ymin
        d.width = xmax - xmin
        d.height = ymax - ymin

        val rotation = computeRotation(d, width, height)
        val dexpand = expandDetection(d, width, height)
        val bb = CVBoundingBox(
            width =  dexpand.width.toFloat(),
            height =  dexpand.height.toFloat(),
            centerX =  dexpand.xMin.toFloat() + dexpand.width.toFloat() / 2f,
            centerY =  dexpand.yMin.toFloat() + dexpand.height.toFloat() / 2f,
            angle = rotation.toFloat(),
            ratio =  width.toFloat() / height.toFloat()
        )

        return bb
    }

    /**
     * Must run before detect. It throws if detectionModel is null, or on the non-MoveNet path if
     * detectionModelPath is null. Calling it again replaces the threshold, the backend choice and
     * the cached shapes.
     */
    fun configure(modelSetup: VisionModelSetup, useMoveNet: Boolean) {
        modelSetup.detectionModel!!
        this.scoreThreshold = modelSetup.detectionThreshold
        this.useMoveNet = useMoveNet

        if (useMoveNet) {
            Logger.instance.debug(TAG, "Using MoveNet detector")

            moveNetEngine = TFMoveNetEngine(true)
            moveNetEngine!!.configure(modelSetup)
        } else {
            // Fetched with getOrCreate for the model path, on the CPU delegate.
            interpreter =
                CVInterpreterFactory.getOrCreate(modelSetup.detectionModelPath!!, delegate = InferenceDelegate.CPU)

            Logger.instance.debug(TAG, "Using BlazePose detector")
        }

        if (!useMoveNet) {
            // The input shape is read with height at index 1 and width at index 2.
            inputWidth = interpreter.inputShape[2]
            inputHeight = interpreter.inputShape[1]

            outputShape0 = interpreter.getOutputShape(0)
            outputShape1 = interpreter.getOutputShape(1)

            // Anchors are chosen by model name and must line up row for row with output 0.
            anchors = SSDAnchors.getAnchors(modelSetup.modelName)

            numDetections = outputShape0!![1]
            numFeatures = outputShape0!![2]
        }

        Logger.instance.info(TAG, "Detector created successfully")
    }
}
