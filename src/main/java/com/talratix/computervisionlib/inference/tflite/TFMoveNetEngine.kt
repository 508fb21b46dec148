/*
 * Runs MoveNet keypoint inference on camera frames through a TFLite interpreter. Each frame's crop
 * region comes from an external detector box, from the crop predicted by the previous result, or
 * from a full-frame region on a timed reset. configure must run before processFrame because it
 * sets the interpreter, tensor shapes, threshold and resize mode. processFrame picks and pads the
 * crop and builds the tensor, then hands inference to a coroutine in which buildInferenceResult
 * and onNewResult map keypoints back to the frame and forward the result to the listener.
 * latestRect, resetRequestedFlag and lastFrameTimestamp link consecutive frames, and a mutex
 * allows one interpreter run at a time while an optional segmentation engine runs alongside.
 */
package com.talratix.computervisionlib.inference.tflite

import android.graphics.Bitmap
import com.alnotor.collections.TimeUnit
import com.talratix.computervisionlib.cv.CVBorderType
import com.talratix.computervisionlib.cv.CVBoundingBox
import com.talratix.computervisionlib.cv.CVFloatRect
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVPlatformImageUtils
import com.talratix.computervisionlib.cv.CVRect
import com.talratix.computervisionlib.cv.bitmapWidth
import com.talratix.computervisionlib.inference.InferenceDelegate
import com.talratix.computervisionlib.inference.InferenceEngine
import com.talratix.computervisionlib.inference.InferenceResult
import com.talratix.computervisionlib.inference.PoseInferenceEngine
import com.talratix.computervisionlib.parameters.VisionModelName
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.pooling.Pool
import com.talratix.computervisionlib.pooling.Pools
import com.talratix.computervisionlib.tflite.CVDataType
import com.talratix.computervisionlib.tflite.CVInterpreter
import com.talratix.computervisionlib.tflite.CVInterpreterFactory
import com.talratix.computervisionlib.tflite.CVTensorBuffer
import com.talratix.computervisionlib.tflite.CVTensorImage
import com.talratix.computervisionlib.utils.TimeUtils
import geometry.FloatSize
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import org.opencv.core.Core
import org.opencv.core.Scalar
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.InferenceMetadata
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.LandmarkName
import stats.LatencyTracker
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * TFLite implementation of MoveNet pose inference engine.
 *
 * This engine:
 * 1. Takes external bounding box detections from pose detector
 * 2. Crops and preprocesses the image based on bounding box
 * 3. Runs MoveNet inference to detect keypoints
 *
 * MoveNet returns keypoints with normalized coordinates.
 * We transform them back to the original image space using the crop transformation.
 */
class TFMoveNetEngine(private val useMicrosTimestamps: Boolean = true) : PoseInferenceEngine {
    // Model specifications
    lateinit var inputSize: FloatSize
    /**
     * This and inputSize are set in configure, so reading either before configure throws.
     * parseLandmarks takes index 2 of this shape as the keypoint count and expects three floats
     * per keypoint.
     */
    lateinit var outputShape: IntArray

    // TFLite interpreter
    lateinit var interpreter: CVInterpreter
    /**
     * Created in configure only when segmentation is enabled and the setup has a parent setup;
     * while null, the segmentation coroutine in processFrame yields null.
     */
    private var segmentationEngine: InferenceEngine? = null

    private val cameraLandmarkModel = LandmarkModel.MOVENET_CAMERA
    private val worldLandmarkModel = LandmarkModel.MOVENET_WORLD

    /**
     * Shared by the three scopes so uncaught failures of launched coroutines are logged; failures
     * inside async jobs stay in their Deferred for whoever awaits it.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.instance.error(TAG, "Unhandled exception in inference coroutine:\n" + throwable.stackTraceToString())
    }
    /**
     * Runs the inference jobs; SupervisorJob keeps one failed job from cancelling the scope, so
     * later frames still run.
     */
    private val detectorScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + exceptionHandler)
    /**
     * Parallelism of one makes listener callbacks run one at a time.
     */
    private val resultScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob() + exceptionHandler)
    /**
     * Segmentation requests run one at a time on this scope.
     */
    private val segmentationScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob() + exceptionHandler)

    /**
     * Locked on the calling thread in processFrame and unlocked in the inference coroutine's
     * finally block, so a new frame waits until the previous interpreter run and its result
     * handling have finished.
     */
    private val interpreterMutex = Mutex()
    /**
     * Set by close; while true, processFrame returns null instead of starting work.
     */
    private val closedFlag = atomic(false)
    /**
     * Must be true for processFrame to start a reset.
     */
    private val resetAllowedFlag = atomic(true)
    /**
     * True from the start of a reset until onNewResult handles that reset frame's result;
     * meanwhile other results do not update latestRect.
     */
    private val resetRequestedFlag = atomic(false)

    /**
     * Timestamp of the newest frame handled by onNewResult; it is also copied into a result's
     * previousTimestamp when that is negative.
     */
    private var lastFrameTimestamp = -1L

    /**
     * Minimum gap between detector timestamps before a reset; the initial 2,000,000 is replaced in
     * configure by modelSetup.timeoutMillis, used unchanged.
     */
    private var resetIntervalNanos = 1000_000_000L / 500

    /**
     * Detector timestamp of the last reset; starting at 0, the first detectionless frame whose
     * timestamp exceeds the interval triggers a reset.
     */
    private var lastResetTimestamp = 0L
    private var listener: InferenceEngine.InferenceListener? = null
    /**
     * Crop region, in normalized frame coordinates, for the next frame without detector input;
     * processFrame writes it on the first frame and on resets, onNewResult after each accepted
     * result.
     */
    val latestRect = atomic<TimedRectF?>(null)

    init {
        // Positions of hips and shoulders in the camera landmark set
        val landmarkKeys = this.cameraLandmarkModel.landmarks.map { landmark ->
            Pair(landmark.side, landmark.name)
        }
        landmarkKeys.indexOf(Pair(BodySide.RIGHT, LandmarkName.CAMERA_HIP))
        landmarkKeys.indexOf(Pair(BodySide.LEFT, LandmarkName.CAMERA_HIP))
        landmarkKeys.indexOf(Pair(BodySide.RIGHT, LandmarkName.CAMERA_SHOULDER))
        landmarkKeys.indexOf(Pair(BodySide.LEFT, LandmarkName.CAMERA_SHOULDER))
    }

    override fun getLandmarkModel(): LandmarkModel = cameraLandmarkModel
    /**
     * Indices into the list built by parseLandmarks; with the keypoint order documented there, 7
     * to 10 are the elbows and wrists.
     */
    override fun getPoseIndices(): List<Int> = listOf(
        7,
        8,
        9,
        10,
    )
    /**
     * In that keypoint order, 5 and 6 are the shoulders.
     */
    override fun getHandIndices(): List<Int> = listOf(
        5,
        6,
    )
    /**
     * In that keypoint order, 11 and 12 are the hips, the points buildInferenceResult centres the
     * next crop on.
     */
    override fun getAuxiliaryIndices(): List<Int> = listOf(
        11,
        12,
    )
    /**
     * Minimum mean score for a result to carry landmarks; configure replaces this default with
     * modelSetup.nmsThreshold.
     */
    var scoreThreshold = 0.2f

    /**
     * Chooses PAD or stretch in computeResizeRect for the full-frame crop used on the first frame
     * and on resets.
     */
    lateinit var defaultResizeBehaviour: VisionModelSetup.DefaultResizeBehaviour

    // Time-based latency tracking
    private val latencyTracker: LatencyTracker = LatencyTracker(2)

    companion object {
        private val TAG = TFMoveNetEngine::class.simpleName ?: "TFMoveNetEngine"

        // Builds a normalized region from the ratio processFrame passes, mat.m() over mat.f(). For
        // PAD, ratio 2 gives (0, -0.5, 1, 1.5), reaching half a unit past the top and bottom so
        // cropAndPadImage fills the excess with black, and ratio 0.5 gives (-0.5, 0, 1.5, 1).
        // Stretch shrinks instead: ratio 2 gives (0.25, 0, 0.75, 1) and ratio 0.5 gives (0, 0.25,
        // 1, 0.75). Ratio 1 gives (0, 0, 1, 1) in both modes, and any behaviour other than PAD is
        // handled as stretch.
        fun computeResizeRect(ratio: Float, resizeBehavior: VisionModelSetup.DefaultResizeBehaviour): CVFloatRect {
            val width: Float
            val height: Float
            val offsetX: Float
            val offsetY: Float
            when (resizeBehavior) {
                VisionModelSetup.DefaultResizeBehaviour.PAD -> {
                    if (ratio > 1) {
                        offsetY = 0.5f - (ratio / 2f)
                        offsetX = 0f
                        width = 1f
                        height = ratio
                    } else {
                        offsetX = 0.5f - (1f / ratio) / 2f
                        offsetY = 0f
                        width = 1f / ratio
                        height = 1f
                    }
                }
                else -> { // assume stretch
                    if (ratio >= 1) {
                        offsetX = 0.5f - (1f / ratio) / 2f
                        offsetY = 0f
                        width = 1f / ratio
                        height = 1f
                    } else {
                        offsetY = 0.5f - (ratio / 2f)
                        offsetX = 0f
                        width = 1f
                        height = ratio
                    }
                }
            }
            // cropped image frame
            return CVFloatRect(
                offsetX,
                offsetY,
                offsetX + width, offsetY + height,
            )
        }

        /**
         * Crops the region (normalized coordinates) out of the image and pads it with black borders
         * to a square. Returns the padded image and its region in pixel coordinates of the source image.
         */
        fun cropAndPadImage(image: CVImage, cropRegion: CVFloatRect): Pair<CVImage, CVFloatRect> {
            // Region edges become pixels by scaling left and right with mat.m() and top and bottom
            // with mat.f(), truncating toward zero.
            val left = (cropRegion.left * image.mat.m()).toInt()
            val top = (cropRegion.top * image.mat.f()).toInt()
            val right = (cropRegion.right * image.mat.m()).toInt()
            val bottom = (cropRegion.bottom * image.mat.f()).toInt()
            val width = right - left
            val height = bottom - top
            val padX: Int
            val padY: Int
            // The shorter side gets half the difference on each side to make a square; integer
            // division drops a pixel when the difference is odd, so 100 by 101 gets no padding.
            if (width < height) {
                padX = (height - width) / 2
                padY = 0
            } else if (width > height) {
                padY = (width - height) / 2
                padX = 0
            } else {
                padY = 0
                padX = 0
            }
            // Extra padding where the crop region leaves the image
            val outsideLeft = max(0, -left)
            val outsideTop = max(0, -top)
            val outsideRight = max(0, right - image.mat.m())
            val outsideBottom = max(0, bottom - image.mat.f())
            // Only the part inside the image is cropped; the outside amounts are added back as
            // border below.
            val insideLeft = max(0, left)
            val insideTop = max(0, top)
            val insideRight = min(image.mat.m(), right)
            val insideBottom = min(image.mat.f(), bottom)
            val croppedImage = image.crop(CVRect(insideLeft, insideTop, insideRight - insideLeft, insideBottom - insideTop))
            val paddedImage = CVImage()
            // A constant zero border restores both the square padding and the parts of the region
            // outside the image. Example: region (0, -0.5, 1, 1.5) on a mat with m() 200 and f()
            // 100 gives pixel bounds (0, -50, 200, 150), no square padding, 50 rows outside at top
            // and bottom, a 200 by 100 crop and a 200 by 200 result.
            Core.copyMakeBorder(
                croppedImage.mat,
                paddedImage.mat,
                padY + outsideTop,
                padY + outsideBottom,
                padX + outsideLeft,
                padX + outsideRight,
                CVBorderType.BORDER_CONSTANT.value,
                Scalar(0.0, 0.0, 0.0, 0.0),
            )
            // In source pixels and may extend past the image; in the example it is (0, -50, 200,
            // 150). parseLandmarks uses its left and top to map keypoints back.
            val paddedRect = CVFloatRect(
                (left - padX).toFloat(),
                (top - padY).toFloat(),
                (right + padX).toFloat(),
                (bottom + padY).toFloat(),
            )
            return Pair(paddedImage, paddedRect)
        }
    }

    /**
     * The listener receives each result from resultScope.
     */
    override fun setInferenceListener(listener: InferenceEngine.InferenceListener) {
        this.listener = listener
    }

    /**
     * Must run before processFrame. Two model names use the CPU delegate and all others the GPU; a
     * null detectionModelPath throws at the non-null assertion.
     */
    override fun configure(modelSetup: VisionModelSetup) {
        resetIntervalNanos = modelSetup.timeoutMillis
        val name = modelSetup.modelName
        if (name == VisionModelName.TFLITE_BLAZEPOSE_HEAVY_WITH_MOVENET_DETECTOR || name == VisionModelName.HEAVY_WITH_MOVE_NET_V2) {
            interpreter = CVInterpreterFactory.getOrCreate(modelSetup.detectionModelPath!!, InferenceDelegate.CPU)
        } else {
            interpreter = CVInterpreterFactory.getOrCreate(modelSetup.detectionModelPath!!, InferenceDelegate.GPU)
        }
        if (modelSetup.segmentationEnabled) {
            val segmentModelSetup = modelSetup.parentSetup
            if (segmentModelSetup != null) {
                Logger.instance.info(TAG, "Segmentation model detected in model setup, initializing segmentation engine")
                val segmentationEngine = InferenceEngine.createEngine(segmentModelSetup)
                segmentationEngine.configure(segmentModelSetup)
                this.segmentationEngine = segmentationEngine
            }
        }

        // Index 2 of the input shape becomes inputSize.width and index 1 inputSize.height, which
        // processFrame passes as the tensor image width and height.
        inputSize = FloatSize(interpreter.getInputShape()[2].toFloat(), interpreter.getInputShape()[1].toFloat())
        outputShape = interpreter.getOutputShape(0)
        // The setup's nmsThreshold is reused as the mean score threshold in buildInferenceResult.
        scoreThreshold = modelSetup.nmsThreshold.toFloat()
        defaultResizeBehaviour = modelSetup.resizeBehaviour
    }

    override fun getAverageLatency(timeUnit: TimeUnit): Long {
        // Average of the interpreter's own tracker, used by processFrame for the compensation
        // delay.
        return interpreter.latencyTracker.average(timeUnit)
    }

    override fun getMaxLatency(timeUnit: TimeUnit): Long {
        // Returns the average of this engine's tracker, which holds the latencies recorded in
        // processFrame before inference starts.
        return latencyTracker.average(timeUnit)
    }

    /**
     * Setting closedFlag first stops processFrame from starting frames; running children of the
     * three scopes then share up to 1000 ms to finish before all scopes are cancelled and the
     * segmentation engine closed. After cancellation processFrame also returns null because
     * detectorScope is inactive.
     */
    override suspend fun close() {
        closedFlag.value = true

        val stopped = withTimeoutOrNull(1_000) {
            detectorScope.coroutineContext.job.children.forEach { child -> child.join() }
            resultScope.coroutineContext.job.children.forEach { child -> child.join() }
            segmentationScope.coroutineContext.job.children.forEach { child -> child.join() }
        }
        if (stopped == null) {
            Logger.instance.warning(TAG, "close() timed out waiting for in-flight work")
        }
        detectorScope.coroutineContext.job.cancelAndJoin()
        resultScope.coroutineContext.job.cancelAndJoin()
        segmentationScope.coroutineContext.job.cancelAndJoin()
        segmentationEngine?.close()
    }

    /**
     * Returns null when closed, otherwise a Deferred completing with the merged result. The
     * calling thread blocks on the interpreter mutex and, for detectionless frames, may block
     * again for a compensation delay.
     */
    override fun processFrame(
        imageMat: Pool.PoolObject<CVImage>,
        timestamp: Long,
        detectorInput: List<InferenceEngine.DetectorData>,
    ): Deferred<InferenceResult>? {
        // Skip processing if the engine is closed or the underlying scope cancelled
        if (closedFlag.value || !detectorScope.isActive) return null
        // Started first so segmentation runs alongside MoveNet; the inference job awaits it before
        // onNewResult.
        val segmentationInputImage = this.segmentationScope.async {
            segmentationEngine?.processFrame(imageMat, timestamp, detectorInput)?.await()
        }
        // Only the first detection is used; without detections a DetectorData carrying just this
        // frame's timestamp is created, and its cropRegion is filled in below.
        val detectorData = if (detectorInput.isEmpty()) InferenceEngine.DetectorData(timestamp) else detectorInput[0]

        val startTime: Long = TimeUtils.getNanoTime()

        // Returned to the pool in buildInferenceResult after parseLandmarks and the fallback frame
        // region have read its size.
        val poolObject = Pools.acquireBitmap()

        val pooledImage: CVImage = imageMat.getValue()
        val reusableBitmap: Bitmap = poolObject.getValue()
        CVPlatformImageUtils.copyFromBitmap(reusableBitmap, pooledImage)

        // For example, a mat.m() of 200 and mat.f() of 100 give ratio 2.
        val ratio = (imageMat.getValue().mat.m().toFloat()) / imageMat.getValue().mat.f().toFloat()
        // Full-frame region, used on the first frame and on resets.
        var croppedImageFrame = run {
            val dummyCropRegion = computeResizeRect(ratio, defaultResizeBehaviour)
            TimedRectF(dummyCropRegion, detectorData.timestamp)
        }
        // Seeds latestRect on the first frame so the non-null assertion below holds.
        if (latestRect.value == null) {
            latestRect.value = croppedImageFrame
        }
        val elapsed = (detectorData.timestamp - lastResetTimestamp)
        // A reset needs no detector input, a detector timestamp more than resetIntervalNanos after
        // the last reset, and resetAllowedFlag. Example: with interval 500 and last reset at 1000,
        // a detectionless frame at 1600 resets while one at 1400 reuses latestRect.
        val requiresReset = detectorInput.isEmpty() && (elapsed > resetIntervalNanos) && resetAllowedFlag.value

        // The full-frame region replaces latestRect, and resetRequestedFlag makes onNewResult
        // ignore crop updates from other results until this frame's result arrives.
        if (requiresReset) {
            lastResetTimestamp = detectorData.timestamp
            resetRequestedFlag.value = true
            Logger.instance.verbose("DETECTOR_RESET", "time since last reset: $elapsed")
            // we should ignore any incoming pose signals until then
            latestRect.value = croppedImageFrame
        } else {
            croppedImageFrame = latestRect.value!!
        }
        // A detector box overrides both the reset and tracked regions; a detection without
        // cropRegion throws at the assertion.
        if (detectorInput.isNotEmpty()) {
            croppedImageFrame = TimedRectF(detectorData.cropRegion!!, detectorData.timestamp)
        }

        // Stores the chosen region on detectorData, which travels into the result's detector data.
        detectorData.cropRegion = croppedImageFrame.getRect()

        // Crop and pad image
        val paddedImageOutput = cropAndPadImage(imageMat.getValue(), croppedImageFrame.getRect())

        val croppedImage = paddedImageOutput.first
        val cropRect = paddedImageOutput.second

        // Convert cropped/padded image to bitmap for processing
        val imageWidth = croppedImage.mat.m()
        val imageHeight = croppedImage.mat.f()
        // New bitmap sized to the padded crop; buildInferenceResult recycles it after parsing.
        val bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        CVPlatformImageUtils.copyFromBitmap(bitmap, croppedImage)

        // Resize to model input size
        val tensorImage: CVTensorImage =
            CVTensorImage.fromBitmap(
                bitmap,
                inputSize.width.toInt(),
                inputSize.height.toInt(),
                interpreter.getInputDataType(),
            )

        // Float32 buffer with the configured output shape, whose index 2 parseLandmarks reads as
        // the keypoint count.
        val outputBuffer = CVTensorBuffer.create(
            outputShape,
            CVDataType.FLOAT32,
        )

        // In micros mode latency runs from the detector timestamp, which must then be microseconds
        // on the same clock; otherwise it runs from the start of this call in nanoseconds. Either
        // way it covers only preprocessing, since inference has not started.
        if (useMicrosTimestamps) {
            val sinceEpochMicros = (TimeUtils.getNanoTime() / 1_000)
            val latency = sinceEpochMicros - detectorData.timestamp
            latencyTracker.record(latency, TimeUnit.MICROSECONDS)
        } else {
            val sinceEpochNanos = TimeUtils.getNanoTime()
            val latency = sinceEpochNanos - startTime
            latencyTracker.record(latency, TimeUnit.NANOSECONDS)
        }

        // Blocks the caller until the previous inference coroutine releases the mutex, so only one
        // interpreter run and result update is in flight.
        runBlocking(Dispatchers.Default) {
            interpreterMutex.lock()
        }
        // The mutex is released in finally whether inference succeeds or throws; an exception
        // stays in the returned Deferred.
        val inferenceJob = detectorScope.async {
            try {
                val moveNetInferenceResult =
                    buildInferenceResult(
                        poolObject,
                        tensorImage,
                        outputBuffer,
                        bitmap,
                        croppedImageFrame.getRect(),
                        cropRect,
                        requiresReset,
                        detectorData,
                    )

                return@async onNewResult(moveNetInferenceResult, segmentationInputImage.await())
            } finally {
                interpreterMutex.unlock()
            }
        }
        // For detectionless frames in micros mode, the caller waits for the interpreter average
        // minus this engine's tracker average, clamped at zero; 30 ms minus 12 ms blocks for 18 ms
        // before returning.
        val interpreterLatency = getAverageLatency(TimeUnit.MILLISECONDS)
        if (useMicrosTimestamps && interpreterLatency > 0 && detectorInput.isEmpty()) {
            val compensationDelay = max(0L, interpreterLatency - getMaxLatency(TimeUnit.MILLISECONDS))
            runBlocking {
                // milliseconds
                delay(compensationDelay)
            }
        }

        return inferenceJob
    }

    /**
     * Runs on detectorScope while the mutex is held: runs the interpreter, maps keypoints to frame
     * coordinates, derives the next crop from them, releases both bitmaps and decides whether the
     * result carries landmarks.
     */
    private fun buildInferenceResult(
        reusableBitmap: Pool.PoolObject<Bitmap>,
        tensorImage: CVTensorImage,
        outputBuffer: CVTensorBuffer,
        bitmap: Bitmap,
        croppedImageFrame: CVFloatRect,
        cropRegion: CVFloatRect,
        responseWasReset: Boolean,
        detectorData: InferenceEngine.DetectorData,
    ): MoveNetInferenceResult {
        val timestamp = detectorData.timestamp

        // Run inference
        interpreter.run(tensorImage.buffer, outputBuffer.getBuffer())

        val (numPresent, sumOfScores, landmarks) =
            parseLandmarks(
                outputBuffer.tensorBuffer.floatArray,
                bitmap,
                reusableBitmap.getValue(),
                cropRegion,
            )

        // Full frame region used as fallback crop
        val originalBitmap = reusableBitmap.getValue()
        // Fallback region from the pooled bitmap's bitmapWidth over height, always with PAD
        // whatever defaultResizeBehaviour is.
        val frameRect = computeResizeRect(
            originalBitmap.bitmapWidth.toFloat() / originalBitmap.height,
            VisionModelSetup.DefaultResizeBehaviour.PAD,
        )

        // Next crop region: around the pose, centred on the hips, with a margin relative to the torso size
        val hipCenterX = (landmarks[12].x + landmarks[11].x) / 2
        val hipCenterY = (landmarks[12].y + landmarks[11].y) / 2
        val shoulderCenterX = (landmarks[5].x + landmarks[6].x) / 2
        val shoulderCenterY = (landmarks[5].y + landmarks[6].y) / 2
        // Indices 11, 12 and 5, 6 are the hips and shoulders in the order documented on
        // parseLandmarks; the margin is 0.3 times the larger axis distance between their centres.
        // Every keypoint counts toward the extent, whatever its score.
        val margin = max(abs(shoulderCenterX - hipCenterX), abs(shoulderCenterY - hipCenterY)) * 0.3
        val maxOffsetX = landmarks.maxBy { it.x }.x - hipCenterX
        val minOffsetX = landmarks.minBy { it.x }.x - hipCenterX
        val maxOffsetY = landmarks.maxBy { it.y }.y - hipCenterY
        val minOffsetY = landmarks.minBy { it.y }.y - hipCenterY
        // hipCenter plus minOffset is the smallest coordinate, so the box spans all keypoints plus
        // the margin, with left and top clamped to frameRect and width and height capped at its
        // size. Example: hips (0.5, 0.6), shoulders (0.5, 0.3), x from 0.4 to 0.6, y from 0.2 to
        // 0.9, frame (0, -0.5, 1, 1.5): margin 0.09, left 0.31, width 0.38, top 0.11, height 0.88.
        val left = max(frameRect.left.toDouble(), hipCenterX + minOffsetX - margin)
        val width = min((frameRect.right - frameRect.left).toDouble(), maxOffsetX + hipCenterX - left + margin)
        val top = max(frameRect.top.toDouble(), minOffsetY + hipCenterY - margin)
        val height = min((frameRect.bottom - frameRect.top).toDouble(), maxOffsetY + hipCenterY - top + margin)
        var nextCropRect = CVFloatRect(
            left.toFloat(),
            top.toFloat(),
            (left + width).toFloat(),
            (top + height).toFloat(),
        )
        // A box narrower or shorter than 0.05 normalized units falls back to the full frame.
        if (nextCropRect.right - nextCropRect.left < 0.05f || nextCropRect.bottom - nextCropRect.top < 0.05f) {
            Logger.instance.warning(TAG, "Bounding box too small: $nextCropRect")
            nextCropRect = frameRect
        }

        // Both bitmaps are released only after parseLandmarks and frameRect have read them; the
        // pooled one must not be used after close.
        bitmap.recycle()
        reusableBitmap.close() // returns to bitmapPool

        // Create and return result
        val result = if (numPresent > 0 && sumOfScores / numPresent > scoreThreshold) {
            // Landmarks are kept only when a keypoint lies inside the frame and the sum of all
            // scores divided by the count inside exceeds scoreThreshold; a sum of 6.8 with 10
            // inside gives 0.68. The box is this frame's crop region: centre, width, height,
            // rotation 0 and width over height.
            val boundingBox = CVBoundingBox(
                (croppedImageFrame.left + croppedImageFrame.right) / 2f,
                (croppedImageFrame.top + croppedImageFrame.bottom) / 2f,
                croppedImageFrame.right - croppedImageFrame.left,
                croppedImageFrame.bottom - croppedImageFrame.top,
                0f,
                (croppedImageFrame.right - croppedImageFrame.left) / (croppedImageFrame.bottom - croppedImageFrame.top),
            )
            InferenceResult(
                this,
                timestamp,
                landmarks,
                landmarks,
                worldLandmarkModel,
                cameraLandmarkModel,
                listOf(boundingBox),
                listOf(detectorData),
            )
        } else {
            // Without landmarks or boxes the result still carries detectorData, so timestamps and
            // the crop region reach onNewResult.
            InferenceResult(
                this,
                timestamp,
                null,
                null,
                worldLandmarkModel,
                cameraLandmarkModel,
                emptyList(),
                listOf(detectorData),
            )
        }
        // The next-frame crop travels with the result so onNewResult can decide whether to store
        // it.
        return MoveNetInferenceResult(
            result,
            cropRect = TimedRectF(nextCropRect, timestamp),
            wasReset = responseWasReset,
        )
    }

    /**
     * Runs in the inference coroutine while the mutex is still held, so updates to
     * lastFrameTimestamp and latestRect happen one frame at a time.
     */
    private fun onNewResult(moveNetOutput: MoveNetInferenceResult, segmentationMask: InferenceResult?): InferenceResult {
        val moveNetInferenceResult = moveNetOutput.result
        val frameTimestamp = moveNetInferenceResult.timestamp
        val wasReset = moveNetOutput.wasReset
        val detectorData = moveNetInferenceResult.detectorData
        // A negative previousTimestamp is replaced with the last handled frame's timestamp.
        if (detectorData[0].previousTimestamp < 0L) {
            detectorData[0].previousTimestamp = lastFrameTimestamp
        }
        // A frame not newer than the last one is logged and leaves lastFrameTimestamp unchanged.
        if (lastFrameTimestamp >= frameTimestamp) {
            Logger.instance.error(
                TAG,
                "TFMoveNet: Camera frames swapped!!! frame with timestamp $frameTimestamp processed after frame with timestamp $lastFrameTimestamp",
            )
        } else {
            lastFrameTimestamp = frameTimestamp
        }
        // While a reset is pending only the reset result updates the crop region
        if (wasReset || !resetRequestedFlag.value) {
            latestRect.value = moveNetOutput.cropRect
            // The reset result clears the pending flag, so later results update latestRect again.
            if (wasReset) {
                resetRequestedFlag.value = false
            }
        }

        // Create metadata
        val metadata = InferenceMetadata(
            detectorData[0].timestamp,
            detectorData[0].previousTimestamp,
            true,
            worldLandmarkModel,
            cameraLandmarkModel,
            inputSize,
            inputSize,
            moveNetInferenceResult.boundingBoxes.firstOrNull()?.let { box -> FloatSize(box.width, box.height) },
            moveNetInferenceResult.boundingBoxes.firstOrNull()?.let { box -> FloatSize(box.width, box.height) },
        )

        // The first landmark list holds only Landmark.EMPTY and the second the camera landmarks;
        // segmentation detector data, when present, comes before MoveNet's.
        val baseInferenceResult = InferenceResult(
            this,
            moveNetInferenceResult.timestamp,
            listOf(Landmark.EMPTY),
            moveNetInferenceResult.landmarks,
            worldLandmarkModel,
            cameraLandmarkModel,
            segmentationMask?.image,
            moveNetInferenceResult.boundingBoxes,
            (segmentationMask?.detectorData ?: emptyList()) + detectorData,
            listOf(metadata),
        )
        // Launched rather than called, so the returned result can reach the caller before the
        // listener sees it.
        resultScope.launch {
            listener?.onInferenceResult(baseInferenceResult)
        }
        return baseInferenceResult
    }

    /**
     * Pairs a result with the crop for the next frame and whether its frame was the reset frame.
     */
    data class MoveNetInferenceResult(val result: InferenceResult, val cropRect: TimedRectF, val wasReset: Boolean)

    /**
     * Parses MoveNet keypoints and transforms them to original image coordinates.
     *
     * MoveNet output format:
     * - Output shape: [1, 1, 17, 3]
     * - For each keypoint: [y, x, score] (note: y comes first!)
     *   - y, x: normalized coordinates (0.0 to 1.0)
     *   - score: confidence (0.0 to 1.0)
     *
     * The keypoints are in the COCO keypoint format with 17 points:
     * 0: nose, 1: left_eye, 2: right_eye, 3: left_ear, 4: right_ear,
     * 5: left_shoulder, 6: right_shoulder, 7: left_elbow, 8: right_elbow,
     * 9: left_wrist, 10: right_wrist, 11: left_hip, 12: right_hip,
     * 13: left_knee, 14: right_knee, 15: left_ankle, 16: right_ankle
     *
     * Returns the number of landmarks inside the original image, the sum of scores and the landmarks.
     */
    fun parseLandmarks(
        keypoints: FloatArray,
        croppedBitmap: Bitmap,
        originalBitmap: Bitmap,
        cropRegion: CVFloatRect,
    ): Triple<Int, Float, List<Landmark>> {
        // Output shape is [1, 1, 17, 3], so 17 keypoints, each with 3 values (y, x, score)
        val numKeypoints = outputShape[2] // Should be 17
        /**
         * Each keypoint is read as y, x, score from i*3; coordinates are scaled by the padded
         * bitmap's size, shifted by the padded region's pixel left and top, and divided by the
         * original bitmap's size. Example: padded region (0, -50, 200, 150), padded bitmap 200 by
         * 200, original 200 by 100, keypoint y 0.5 and x 0.25 give (0.25, 0.5).
         */
        val landmarks = ArrayList<Landmark>()

        var sumOfScores = 0f
        var numPresent = 0
        for (i in 0 until numKeypoints) {
            val baseIdx = i * 3
            val normalizedX = (keypoints[baseIdx + 1] * croppedBitmap.width + cropRegion.left) / originalBitmap.bitmapWidth
            val normalizedY = (keypoints[baseIdx] * croppedBitmap.height + cropRegion.top) / originalBitmap.height
            val score = keypoints[baseIdx + 2]

            // The score serves as both visibility and presence.
            landmarks.add(
                Landmark(
                    x = normalizedX,
                    y = normalizedY,
                    z = 0f, // MoveNet doesn't provide depth in 2D mode
                    visibility = score,
                    presence = score,
                ),
            )
            sumOfScores = sumOfScores + score
            // All scores are summed, but only keypoints strictly inside 0 to 1 on both axes count
            // as present; keypoints outside are still returned.
            if (0f < normalizedX && normalizedX < 1f && 0f < normalizedY && normalizedY < 1f) {
                numPresent++
            }
        }

        return Triple(numPresent, sumOfScores, landmarks)
    }

    /**
     * Holds a crop region with its timestamp; getRect counts and logs each read, while the rect
     * property reads without counting.
     */
    class TimedRectF(rect: CVFloatRect, timestamp: Long) {
        private var useCount = 0

        val rect: CVFloatRect
        private val timestamp: Long

        fun getRect(): CVFloatRect {
            useCount = useCount + 1
            Logger.instance.verbose("TIMES_CROP", "bbox $timestamp used $useCount times")
            return rect
        }

        init {
            this.rect = rect
            this.timestamp = timestamp
        }
    }
}
