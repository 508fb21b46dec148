/*
 * Runs two-stage hand landmark inference on camera or recorded frames. A palm detector finds
 * rotated hand boxes, and a hand landmark model then tracks 21 points per hand inside each box.
 * processFrame copies the frame into a pooled bitmap and decides whether to run the detector,
 * either in the background on detectorScope or inline in doInference when detection is
 * synchronous. It then holds inferenceMutex so that only one doInference followed by onResult runs
 * at a time on inferenceScope. Boxes pass through boundingBoxManager: the detector sets them,
 * doInference snapshots them into the frame's DetectorData, and onResult refits them around the
 * tracked palms for the next frame. setup or setupEngine must run before processFrame, and close
 * blocks new frames before cancelling all three scopes.
 */
package com.talratix.computervisionlib.inference.engine

import android.graphics.Bitmap
import com.alnotor.collections.TimeUnit
import com.talratix.computervisionlib.cv.CVBoundingBox
import com.talratix.computervisionlib.cv.CVFloatPoint
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVPlatformImageUtils
import com.talratix.computervisionlib.cv.bitmapHeight
import com.talratix.computervisionlib.cv.bitmapWidth
import com.talratix.computervisionlib.inference.BoundingBoxManager
import com.talratix.computervisionlib.inference.InferenceDelegate
import com.talratix.computervisionlib.inference.InferenceEngine
import com.talratix.computervisionlib.inference.InferenceResult
import com.talratix.computervisionlib.inference.engine.detector.Detection
import com.talratix.computervisionlib.inference.engine.detector.DetectorUtils
import com.talratix.computervisionlib.inference.engine.detector.PalmDetector
import com.talratix.computervisionlib.inference.engine.detector.SSDAnchors
import com.talratix.computervisionlib.inference.engine.tracker.HandTracker
import com.talratix.computervisionlib.inference.engine.tracker.TrackerResult
import com.talratix.computervisionlib.inference.engine.tracker.TrackerUtils
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.pooling.Pool
import com.talratix.computervisionlib.pooling.Pools
import com.talratix.computervisionlib.tflite.CVDataType
import com.talratix.computervisionlib.tflite.CVInterpreterFactory
import com.talratix.computervisionlib.tflite.CVTensorBuffer
import com.talratix.computervisionlib.utils.TimeUtils
import com.talratix.computervisionlib.visualization.LandmarkVisualizationModel
import geometry.RectSize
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
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.InferenceMetadata
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import app.metrics4.TimeAverager
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * When measureFromFrameTimestamp is true, processing latency is counted from the frame's own
 * timestamp, and live frames may be delayed to match inference speed. When it is false, latency is
 * counted from the start of processFrame and no delay is added.
 */
class HandEngine(private val measureFromFrameTimestamp: Boolean) : InferenceEngine {

    /**
     * The no-argument form measures latency from the frame timestamp.
     */
    constructor() : this(true)

    companion object {
        @JvmField
        val TAG: String = HandEngine::class.simpleName ?: "HandEngine"
    }

    /**
     * This is assigned by setupEngine from the visualization model. Reading it before setup throws
     * UninitializedPropertyAccessException, so setupEngine must run before detectHands.
     */
    private lateinit var executionSide: ExecutionSide

    /**
     * close sets this to null. Result coroutines read it only when they run.
     */
    private var listener: InferenceEngine.InferenceListener? = null

    /**
     * This is true only when setupEngine sees ExecutionSide.BOTH. While it is false,
     * getPoseLandmarks returns two empty lists, and detectHands then skips every pose-based path.
     */
    private var usePoseInput = false

    /**
     * Holds the DetectorData timestamp of the last periodic detector run, compared against later
     * frame timestamps in processFrame.
     */
    private var lastDetectorReset = 0L

    // Run the palm detector inside the inference instead of in the background
    private var syncDetection = false

    /**
     * Copied from modelSetup. In doInference it doubles a single hand's landmarks so that one hand
     * fills both hand slots.
     */
    private var singleHandMode = false

    /**
     * Reported in every result and metadata. setupEngine replaces it with a per-side model for
     * LEFT or RIGHT.
     */
    var cameraModel: LandmarkModel = LandmarkModel.HANDS_CAMERA

    var worldModel: LandmarkModel = LandmarkModel.HANDS_WORLD

    /**
     * This is true from the background detector launch until that job finishes. processFrame will
     * not launch a second detection while it is set.
     */
    private val detectorBusy = atomic(false)

    /**
     * Shared by all three scopes. Together with SupervisorJob, a failing child is logged and does
     * not cancel its scope or its sibling jobs.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.instance.e(TAG, throwable.toString())
    }

    /**
     * Runs on one thread at a time, so background detections never overlap and each one sees the
     * bounding boxes left by the previous run.
     */
    private val detectorScope =
        CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob() + exceptionHandler)

    /**
     * Uses the full Default pool, but inferenceMutex still keeps doInference to one call at a
     * time.
     */
    private val inferenceScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + exceptionHandler)

    /**
     * Runs one coroutine at a time, so listener callbacks never run concurrently.
     */
    private val resultScope =
        CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob() + exceptionHandler)

    /**
     * processFrame locks this mutex and the inference coroutine unlocks it. This works because the
     * Mutex is not bound to an owner. close waits on it to learn that in-flight work has finished.
     */
    private val inferenceMutex = Mutex()

    /**
     * Set first in close, so processFrame returns null from then on.
     */
    private val closed = atomic(false)

    private val resetDetectorPeriodically = true

    val palmDetector: PalmDetector = PalmDetector()

    private val handTracker: HandTracker = HandTracker()

    private val boundingBoxManager: BoundingBoxManager = BoundingBoxManager()

    /**
     * Holds eight pose slots, with Landmark.ORIGIN marking a slot that is unset.
     * updatePoseLandmarks shifts the current slots into these before writing new ones.
     */
    private val previousPoseLandmarks = ArrayList<Landmark>(8).apply {
        for (i in 0 until 8) {
            add(Landmark.ORIGIN)
        }
    }

    private val currentPoseLandmarks = ArrayList<Landmark>(8).apply {
        for (i in 0 until 8) {
            add(Landmark.ORIGIN)
        }
    }

    private val poseMutex = Mutex()

    /**
     * Detections from the last detector run. detectHands uses them to keep each hand matched to
     * the same slot across runs. Guarded by detectionsMutex and always copied on the way in and
     * out.
     */
    private val handPreviousDetections = ArrayList<Detection>()

    private val detectionsMutex = Mutex()

    /**
     * Starts at -1 so that the first frame's timestamp always moves it forward in onResult.
     */
    private var lastFrameTimestamp: Long = -1

    /**
     * Processing time per frame. It is compared with inferenceLatency to compute how long
     * processFrame waits for live frames.
     */
    private val processingLatency: TimeAverager = TimeAverager(2)

    /**
     * Model run time in milliseconds, fed by doInference. It includes detector time only when
     * detection is synchronous.
     */
    private val inferenceLatency: TimeAverager = TimeAverager(2)

    /**
     * Setting closed first stops new frames. Acquiring and releasing inferenceMutex then waits up
     * to one second for the running inference to finish. Finally, each scope is cancelled and
     * joined, so after close returns no detection, inference or callback coroutine is still
     * running.
     */
    override suspend fun close() {
        closed.value = true
        listener = null
        // withLock with an empty block returns Unit once the mutex is free, while
        // withTimeoutOrNull returns null if one second passes first.
        val finished = withTimeoutOrNull(1000L) {
            inferenceMutex.withLock { }
        }
        if (finished == null) {
            Logger.instance.w(TAG, "close() timed out waiting for in-flight work")
        }
        detectorScope.coroutineContext.job.cancelAndJoin()
        inferenceScope.coroutineContext.job.cancelAndJoin()
        resultScope.coroutineContext.job.cancelAndJoin()
    }

    /**
     * Returns null once the engine is closed or a scope is cancelled. A non-empty list marks a
     * recorded frame: its first DetectorData supplies the detector decision, boxes and pose
     * inputs, and any further entries are ignored. An empty list marks a live frame, which gets a
     * fresh DetectorData carrying the given timestamp.
     */
    override fun processFrame(
        imageMat: Pool.PoolObject<CVImage>,
        timestamp: Long,
        list: List<InferenceEngine.DetectorData>
    ): Deferred<InferenceResult>? {
        if (closed.value || !detectorScope.isActive || !inferenceScope.isActive) return null

        val startNs = TimeUtils.getNanoTime()
        val empty = list.isEmpty()
        val detectorData = if (!empty) list[0] else InferenceEngine.DetectorData(timestamp)

        // Get bitmap
        val bitmapObject = Pools.acquireBitmap()
        CVPlatformImageUtils.copyToBitmap(bitmapObject.getValue(), imageMat.getValue())

        // Detect with pooled bitmap
        val runDetector = if (!empty) {
            detectorData.runDetector
        } else {
            val timeKeyFrame = detectorData.timestamp
            if (syncDetection || detectorBusy.value) {
                false
            } else if (boundingBoxManager.getCurrentBoundingBoxData().boxes.isEmpty()) {
                // no hands are tracked, so look for them
                true
            } else {
                // while hands are tracked, reset the detector at most every 2 seconds
                val sinceReset = timeKeyFrame - lastDetectorReset
                // Frame timestamps are compared with getNanoTime()/1000 in processFrame, so they
                // are in microseconds and 2_000_000 is the two seconds the comment above mentions.
                if (sinceReset > 2_000_000L && resetDetectorPeriodically) {
                    lastDetectorReset = timeKeyFrame
                    Logger.instance.debugLazy("DETECTOR_RESET", "time since last reset: $sinceReset")
                    true
                } else {
                    false
                }
            }
        }

        if (runDetector) {
            // The flag is written back into DetectorData, so a recording of this frame replays the
            // same detector decision.
            detectorData.runDetector = true
            detectorBusy.value = true
            // The detector holds its own reference to the pooled bitmap
            bitmapObject.refCount++
            detectorScope.launch {
                val pose = getPoseLandmarks()
                val previous = getHandPreviousDetections()
                val bboxes = getBoundingBoxesFromDetector(bitmapObject.getValue(), pose.first, pose.second, previous)

                // An empty detector result leaves the current boxes in place, so hands that are
                // already tracked keep their boxes.
                if (bboxes.isNotEmpty()) {
                    boundingBoxManager.setBoundingBoxes(bboxes)
                }

                detectorBusy.value = false
                bitmapObject.release()
            }
        }

        if (measureFromFrameTimestamp) {
            processingLatency.add(TimeUtils.getNanoTime() / 1000 - detectorData.timestamp, TimeUnit.MICROSECONDS)
        } else {
            processingLatency.add(TimeUtils.getNanoTime() - startNs, TimeUnit.NANOSECONDS)
        }

        // Only one inference runs at a time
        runBlocking(Dispatchers.Default) {
            inferenceMutex.lock()
        }

        // Hand
        val deferredResult = inferenceScope.async {
            // The unlock in finally runs even when doInference or onResult throws. In that case
            // the Deferred fails instead of completing with a result.
            try {
                onResult(doInference(bitmapObject, detectorData))
            } finally {
                inferenceMutex.unlock()
            }
        }

        // Live frames wait for the part of the inference time not already spent processing
        val unit = TimeUnit.MILLISECONDS
        val inferenceMs = inferenceLatency.average(unit)
        // Only live frames wait, and only after at least one inference time has been recorded. For
        // example, an inference average of 30 ms and a processing average of 12 ms gives an 18 ms
        // wait, while a processing average above the inference average gives no wait.
        if (measureFromFrameTimestamp && inferenceMs > 0L && empty) {
            val waitMs = max(0L, inferenceMs - processingLatency.average(unit))
            runBlocking {
                delay(waitMs)
            }
        }

        return deferredResult
    }

    override fun setInferenceListener(listener: InferenceEngine.InferenceListener?) {
        this.listener = listener
    }

    override fun getLandmarkModel(): LandmarkModel {
        throw NullPointerException()
    }

    override fun setup(modelSetup: VisionModelSetup) {
        // The landmark model's delegate comes from the model name. The detector delegate is fixed
        // inside setupEngine.
        setupEngine(modelSetup, modelSetup.modelName.getLandmarkInferenceDelegate())
    }

    override fun getAverageLatency(timeUnit: TimeUnit): Long {
        // Reports processing latency only, not model inference time.
        return processingLatency.average(timeUnit)
    }

    suspend fun getHandPreviousDetections(): List<Detection> {
        // Returns copies, so callers can change them without touching the shared list or holding
        // detectionsMutex.
        val outDetections = ArrayList<Detection>()

        detectionsMutex.withLock {
            for (detection in handPreviousDetections) {
                outDetections.add(detection.copy())
            }
        }

        return outDetections
    }

    // Previous and current pose landmarks; a list is empty while it holds an unset landmark
    suspend fun getPoseLandmarks(): Pair<List<Landmark>, List<Landmark>> {
        // An empty current list makes detectHands skip every pose-based path.
        if (!usePoseInput) return Pair(emptyList(), emptyList())

        val previous = ArrayList<Landmark>()
        val current = ArrayList<Landmark>()

        // Each list is all or nothing. If slots 0 to 4 are set and slot 5 is ORIGIN, the whole
        // list comes back empty rather than holding five landmarks.
        poseMutex.withLock {
            for (i in previousPoseLandmarks.indices) {
                if (previousPoseLandmarks[i] == Landmark.ORIGIN) {
                    previous.clear()
                    break
                }

                previous.add(previousPoseLandmarks[i])
            }

            for (i in currentPoseLandmarks.indices) {
                if (currentPoseLandmarks[i] == Landmark.ORIGIN) {
                    current.clear()
                    break
                }

                current.add(currentPoseLandmarks[i])
            }
        }

        return Pair(previous, current)
    }

    // Must call setUsePoseInput to use pose landmarks for the hand detections
    suspend fun updatePoseLandmarks(pose: ArrayList<Landmark>) {
        if (!usePoseInput) {
            Logger.instance.e(TAG, "call setUsePoseInput(true) before calling this function")
        }

        poseMutex.withLock {
            // The shift happens before the empty check, so the previous slots always receive the
            // last current pose, even when the new pose is empty.
            for (i in currentPoseLandmarks.indices) {
                previousPoseLandmarks[i] = currentPoseLandmarks[i]
            }

            if (pose.isEmpty()) {
                // An empty pose marks every current slot as unset, so the next getPoseLandmarks
                // call returns an empty current list.
                for (i in currentPoseLandmarks.indices) {
                    currentPoseLandmarks[i] = Landmark.ORIGIN
                }

                return
            }

            for (i in currentPoseLandmarks.indices) {
                currentPoseLandmarks[i] = pose[i]
            }
        }
    }

    /**
     * Maps the visualization model to a hand side and configures the detector and the landmark
     * tracker. LEFT or RIGHT selects per-side landmark models. Any other model tracks both hands
     * and turns on pose input for the engine and the detector. The detector always uses the GPU
     * delegate, while the landmark model uses the delegate passed in. A null detector or landmark
     * model path throws NullPointerException.
     */
    fun setupEngine(
        modelSetup: VisionModelSetup,
        landmarkInferenceDelegate: InferenceDelegate
    ) {
        executionSide = when (modelSetup.landmarkVisualizationModel) {
            LandmarkVisualizationModel.RIGHT_HAND -> ExecutionSide.RIGHT
            LandmarkVisualizationModel.LEFT_HAND -> ExecutionSide.LEFT
            else -> ExecutionSide.BOTH
        }

        when (executionSide) {
            ExecutionSide.RIGHT -> {
                cameraModel = LandmarkModel.RIGHT_HAND_CAMERA
                worldModel = LandmarkModel.RIGHT_HAND_WORLD
            }

            ExecutionSide.LEFT -> {
                cameraModel = LandmarkModel.LEFT_HAND_CAMERA
                worldModel = LandmarkModel.LEFT_HAND_WORLD
            }

            else -> {
                // Both hands keep the current cameraModel and worldModel, which are HANDS_CAMERA
                // and HANDS_WORLD unless an earlier setup changed them.
                usePoseInput = true
                palmDetector.usePoseInput = true
            }
        }

        // -----------------
        // Set up detector
        // -----------------
        val detectorTag = PalmDetector.TAG
        with(palmDetector) {
            this.modelSetup = modelSetup
            checkNotNull(modelSetup.boundingBoxScale)
            scoreThreshold = modelSetup.detectorScoreThreshold
            checkNotNull(modelSetup.boundingBoxScale)
            val defaultScale = 1.25f.toDouble()
            if (2.6 != defaultScale || 2.6 != defaultScale) {
                Logger.instance.w(
                    detectorTag,
                    "Using a custom bounding box scale is not yet supported for this model. Using default value"
                )
            }
            interpreter = CVInterpreterFactory.getOrCreate(modelSetup.detectorModelPath!!, InferenceDelegate.GPU)
            // The input shape is read as height at index 1 and width at index 2. The same reading
            // is used for the tracker below.
            inputSize = RectSize(
                interpreter.getInputShape()[2].toDouble(),
                interpreter.getInputShape()[1].toDouble()
            )
            outputShape0 = interpreter.getOutputShape(0)
            outputShape1 = interpreter.getOutputShape(1)
            // numBoxes and numCoords come from the second and third dimensions of the first
            // output's shape.
            anchors = SSDAnchors.create(modelSetup.modelName)
            numBoxes = outputShape0!![1]
            numCoords = outputShape0!![2]
            // Inside with, executionSide names the detector's own property, so only the detector's
            // side is set here. For any other model the detector keeps its current side.
            when (modelSetup.landmarkVisualizationModel) {
                LandmarkVisualizationModel.LEFT_HAND -> executionSide = ExecutionSide.LEFT
                LandmarkVisualizationModel.RIGHT_HAND -> executionSide = ExecutionSide.RIGHT
                else -> {}
            }
            nmsThreshold = modelSetup.detectorNmsThreshold
            useDetectorRoi = modelSetup.useDetectorRoi
        }
        Logger.instance.infoLazy(detectorTag, "Interpreter created successfully")

        // -----------------
        // Set up hand tracker
        // -----------------
        with(handTracker) {
            // The explicit label is needed because the tracker's own executionSide would otherwise
            // shadow the engine's property.
            this.executionSide = this@HandEngine.executionSide
            presenceThreshold = modelSetup.handPresenceThreshold
            interpreter = CVInterpreterFactory.getOrCreate(modelSetup.landmarkModelPath!!, landmarkInferenceDelegate)
            inputSize = RectSize(
                interpreter.getInputShape()[2].toDouble(),
                interpreter.getInputShape()[1].toDouble()
            )
            // The fourth input dimension gives the channel count, which sizes the shared input
            // buffer in doInference.
            inputChannels = interpreter.getInputShape()[3]
            // doInference reads these four outputs as landmarks, presence, handedness and world
            // landmarks, in that order.
            outputShape0 = interpreter.getOutputShape(0)
            outputShape1 = interpreter.getOutputShape(1)
            outputShape2 = interpreter.getOutputShape(2)
            outputShape3 = interpreter.getOutputShape(3)
            filterWrongHand = modelSetup.filterWrongHand
        }
        Logger.instance.infoLazy(HandTracker.TAG, "Interpreter created successfully")
        // Synchronous detection means doInference runs the detector on every frame, and
        // processFrame never launches it in the background.
        syncDetection = !modelSetup.asyncHandDetection
        singleHandMode = modelSetup.singleHandMode
    }

    /**
     * Replaces the stored detections with copies of the given ones. An empty list clears them.
     */
    suspend fun setHandPreviousDetections(detections: ArrayList<Detection>) {
        detectionsMutex.withLock {
            handPreviousDetections.clear()
            for (detection in detections) {
                handPreviousDetections.add(detection.copy())
            }
        }
    }

    /**
     * Turns each detection into a rotated CVBoundingBox paired with its score, in input order. The
     * box is centred on the detection and scaled by 2.6, with an offset of -0.5 on y. For example,
     * xMin 100, yMin 200, width 40 and height 60 give a centre of (120, 230).
     */
    fun detectionsToBoundingBoxes(bitmap: Bitmap, list: List<Detection>): ArrayList<Pair<CVBoundingBox, Float>> {
        val imageSize = RectSize(imageWidth(bitmap).toDouble(), bitmap.height.toDouble())
        val croppedHandsSizes = ArrayList<Pair<CVBoundingBox, Float>>()
        for (detection in list) {
            // The rotation comes from the detector and is computed per detection against the full
            // image size.
            val angle = palmDetector.computeAngle(detection, imageSize)
            // Center is on the detection
            val w = detection.width.toFloat()
            val h = detection.height.toFloat()
            val cx = w / 2f + detection.xMin.toFloat()
            val cy = h / 2f + detection.yMin.toFloat()

            val cameraSize = CVFloatPoint(imageSize.width.toFloat(), imageSize.height.toFloat())
            val persistentOffsetAdjustment = CVFloatPoint(0.0f, -0.5f)
            // Make box a bit larger
            val scale = 2.6.toFloat()
            val persistentScaleAdjustment = CVFloatPoint(scale, scale)
            val boundingBox = CVBoundingBox.fromPoints(
                cx,
                cy,
                w,
                h,
                angle.toFloat(),
                cameraSize,
                persistentOffsetAdjustment,
                persistentScaleAdjustment
            )

            croppedHandsSizes.add(Pair(boundingBox, detection.score.toFloat()))
        }
        return croppedHandsSizes
    }

    /**
     * Picks which palm detections to track. For both hands without single-hand mode, it needs pose
     * landmarks and at least two raw detections, and it returns two detections only when both are
     * matched. For a single hand, it matches with pose in single-hand mode or when pose input is
     * on, and otherwise keeps the top-scoring detection over the whole image. It returns an empty
     * list when nothing qualifies.
     */
    fun detectHands(
        bitmap: Bitmap,
        previousPoseLandmarks: List<Landmark>,
        currentPoseLandmarks: List<Landmark>,
        handPreviousDetections: List<Detection>
    ): ArrayList<Detection> {
        val detections = ArrayList<Detection>()
        val both = ExecutionSide.BOTH
        val detector = palmDetector
        if (executionSide == both && !singleHandMode) {
            // Both hands, matched to the pose landmarks
            val tag = PalmDetector.TAG
            // These checks only log; detection goes ahead either way.
            if (detector.executionSide != both) {
                Logger.instance.e(tag, "To detect only one hand call getBoundingBoxFromBitmap() instead")
            }
            if (!detector.usePoseInput) {
                Logger.instance.e(tag, "In order to detect both hands, pose input must be connected.")
            }
            var bothHands: List<Detection> = emptyList()
            // Without a current pose this path detects nothing and the method returns an empty
            // list.
            if (currentPoseLandmarks.isNotEmpty()) {
                val roi = detector.computeRoi(detector.executionSide, previousPoseLandmarks, currentPoseLandmarks, bitmap)
                // When a region of interest exists, the crop's first element is a pooled bitmap,
                // released right after detect. The second maps detections back to image space, and
                // the third is handed to updateRoi. Without a region the whole bitmap is used.
                val crop = if (roi != null) PalmDetector.cropToRoi(bitmap, roi) else null
                val raw = detector.detect(crop?.first?.value ?: bitmap)
                crop?.first?.release()
                if (raw.size >= 2) {
                    detector.updateRoi(bitmap, crop?.third)
                    val letterbox = DetectorUtils.letterboxPadding(
                        RectSize(bitmap.width.toDouble(), bitmap.height.toDouble()),
                        detector.inputSize
                    )
                    // The letterbox padding is removed before crop coordinates are mapped back to
                    // the image, because toImageSpace expects detections without padding.
                    for (i in raw.indices) {
                        raw[i] = DetectorUtils.removeLetterbox(raw[i], letterbox)
                        crop?.second?.toImageSpace(raw[i])
                    }
                    val matched = ArrayList<Detection>()
                    val candidates = ArrayList<Detection>()
                    // Copies are passed to matchDetection, and they keep the same indices as raw,
                    // so firstMatch.first selects the same detection in both lists.
                    for (detection in raw) {
                        candidates.add(detection.copy())
                    }
                    // The first hand is matched using pose landmark 2 as the primary point,
                    // landmark 3 as the other point, and previous detection 0. The returned first
                    // value is an index into the candidates list.
                    val firstMatch = detector.matchDetection(
                        candidates,
                        currentPoseLandmarks.getOrNull(2),
                        currentPoseLandmarks.getOrNull(3),
                        handPreviousDetections.getOrNull(0),
                        bitmap,
                        false
                    )
                    if (firstMatch != null) {
                        matched.add(candidates[firstMatch.first])
                        // Removing the matched detection keeps the second search from choosing it
                        // again. Indices in remaining are counted after the removal.
                        raw.removeAt(firstMatch.first)
                        val remaining = ArrayList<Detection>()
                        for (detection in raw) {
                            remaining.add(detection.copy())
                        }
                        val secondMatch = detector.matchDetection(
                            remaining,
                            currentPoseLandmarks.getOrNull(3),
                            currentPoseLandmarks.getOrNull(2),
                            handPreviousDetections.getOrNull(1),
                            bitmap,
                            false
                        )
                        if (secondMatch != null) {
                            matched.add(remaining[secondMatch.first])
                            bothHands = matched
                        }
                    }
                }
            }
            // With fewer than two matches, nothing is added and the method returns an empty list.
            if (bothHands.size == 2) {
                detections.addAll(bothHands)
                return detections
            }
        } else {
            // A single hand
            if (detector.executionSide == both && !detector.modelSetup.singleHandMode) {
                Logger.instance.e(PalmDetector.TAG, "To detect both hands call getDetectionsFromBitmap() instead")
            }
            var detection: Detection? = null
            // This reads singleHandMode from the detector's modelSetup, which setupEngine assigned
            // from the same setup.
            if (detector.modelSetup.singleHandMode) {
                if (currentPoseLandmarks.isNotEmpty()) {
                    val roi = detector.computeRoi(detector.executionSide, previousPoseLandmarks, currentPoseLandmarks, bitmap)
                    val crop = if (roi != null) PalmDetector.cropToRoi(bitmap, roi) else null
                    val raw = detector.detect(crop?.first?.value ?: bitmap)
                    crop?.first?.release()
                    if (raw.isNotEmpty()) {
                        detector.updateRoi(bitmap, crop?.third)
                        val letterbox = DetectorUtils.letterboxPadding(
                            RectSize(bitmap.width.toDouble(), bitmap.height.toDouble()),
                            detector.inputSize
                        )
                        for (i in raw.indices) {
                            raw[i] = DetectorUtils.removeLetterbox(raw[i], letterbox)
                            crop?.second?.toImageSpace(raw[i])
                        }
                        // Keep the hand that matches the pose best on either side
                        val rightLandmark = currentPoseLandmarks.getOrNull(2)
                        val leftLandmark = currentPoseLandmarks.getOrNull(3)
                        val leftMatch = detector.matchDetection(
                            raw,
                            leftLandmark,
                            rightLandmark,
                            handPreviousDetections.getOrNull(1),
                            bitmap,
                            false
                        )
                        var candidate = raw.getOrNull(leftMatch?.first ?: raw.size)
                        val rightMatch = detector.matchDetection(
                            raw,
                            rightLandmark,
                            leftLandmark,
                            handPreviousDetections.getOrNull(0),
                            bitmap,
                            false
                        )
                        val rightCandidate = raw.getOrNull(rightMatch?.first ?: raw.size)
                        if (rightCandidate != null || candidate != null) {
                            if (rightCandidate != null) {
                                if (candidate != null) {
                                    // Both candidates being non-null means both matchDetection
                                    // calls returned a pair.
                                    if (!(leftMatch!!.second > rightMatch!!.second)) {
                                        candidate = rightCandidate
                                    }
                                } else {
                                    candidate = rightCandidate
                                }
                            }
                            detection = candidate
                        }
                    }
                }
            } else if (detector.usePoseInput) {
                if (currentPoseLandmarks.isNotEmpty()) {
                    val roi = detector.computeRoi(detector.executionSide, previousPoseLandmarks, currentPoseLandmarks, bitmap)
                    val crop = if (roi != null) PalmDetector.cropToRoi(bitmap, roi) else null
                    val raw = detector.detect(crop?.first?.value ?: bitmap)
                    crop?.first?.release()
                    if (raw.isNotEmpty()) {
                        detector.updateRoi(bitmap, crop?.third)
                        val letterbox = DetectorUtils.letterboxPadding(
                            RectSize(bitmap.width.toDouble(), bitmap.height.toDouble()),
                            detector.inputSize
                        )
                        for (i in raw.indices) {
                            raw[i] = DetectorUtils.removeLetterbox(raw[i], letterbox)
                            crop?.second?.toImageSpace(raw[i])
                        }
                        val side = detector.executionSide
                        val left = ExecutionSide.LEFT
                        val match = detector.matchDetection(
                            raw,
                            if (side == left) currentPoseLandmarks.getOrNull(3) else currentPoseLandmarks.getOrNull(2),
                            if (detector.executionSide == left) currentPoseLandmarks.getOrNull(2) else currentPoseLandmarks.getOrNull(3),
                            handPreviousDetections.getOrNull(0),
                            bitmap,
                            false
                        )
                        if (match != null) {
                            detection = raw[match.first]
                        }
                    }
                }
            } else {
                // Without pose input keep the highest scoring detection
                val raw = detector.detect(bitmap)
                if (raw.isNotEmpty()) {
                    val letterbox = DetectorUtils.letterboxPadding(
                        RectSize(bitmap.width.toDouble(), bitmap.height.toDouble()),
                        detector.inputSize
                    )
                    detection = DetectorUtils.removeLetterbox(raw.maxBy { it.score }, letterbox)
                }
            }
            if (detection != null) {
                detections.add(detection)
            }
        }
        return detections
    }

    /**
     * This is the background detector path. It stores the new detections as the previous ones even
     * when none were found, so an empty run clears the stored detections before the boxes are
     * built.
     */
    private suspend fun getBoundingBoxesFromDetector(
        bitmap: Bitmap,
        previousPoseLandmarks: List<Landmark>,
        currentPoseLandmarks: List<Landmark>,
        handPreviousDetections: List<Detection>
    ): ArrayList<Pair<CVBoundingBox, Float>> {
        val detections = detectHands(bitmap, previousPoseLandmarks, currentPoseLandmarks, handPreviousDetections)
        setHandPreviousDetections(detections)
        return detectionsToBoundingBoxes(bitmap, detections)
    }

    /**
     * Carries one frame's tracking output and its pooled bitmap from doInference to onResult,
     * which releases the bitmap. A null trackerResult means no box was tracked.
     */
    class HandTrackerResult(
        val timestamp: Long,
        val trackerResult: TrackerResult?,
        val bitmap: Pool.PoolObject<Bitmap>,
        val detectorData: InferenceEngine.DetectorData,
    )

    // Run the detector (when synchronous) and the hand landmark model.
    private suspend fun doInference(
        bitmapCopy: Pool.PoolObject<Bitmap>,
        detectorData: InferenceEngine.DetectorData
    ): HandTrackerResult {
        // Recorded frames already carry their bounding boxes
        val hasBoundingBoxes = detectorData.boundingBoxData != null
        val frameTime = detectorData.timestamp
        var latencyMs = 0L
        val previousPose: List<Landmark>
        val currentPose: List<Landmark>
        val previousDetections: List<Detection>
        /**
         * Live frames take a snapshot of the shared pose and previous detections and store it in
         * DetectorData, so a recording can replay the same inputs. Recorded frames use their
         * stored inputs, and fall back to the live shared state when those are missing.
         */
        if (!hasBoundingBoxes) {
            val pose = getPoseLandmarks()
            previousPose = pose.first
            currentPose = pose.second
            detectorData.previousPoseLandmarks = previousPose
            detectorData.currentPoseLandmarks = currentPose
            previousDetections = getHandPreviousDetections()
            detectorData.handPreviousDetections = previousDetections
        } else {
            val storedCurrent = detectorData.currentPoseLandmarks
            val storedPrevious = detectorData.previousPoseLandmarks
            if (storedCurrent != null && storedPrevious != null) {
                previousPose = storedPrevious
                currentPose = storedCurrent
            } else {
                Logger.instance.w(TAG, "No auxiliary landmarks available. Playback consistency is compromised.")
                val pose = getPoseLandmarks()
                previousPose = pose.first
                currentPose = pose.second
            }
            previousDetections = detectorData.handPreviousDetections ?: getHandPreviousDetections()
        }

        val detections = ArrayList<Detection>()
        /**
         * Synchronous detection runs on this very frame and replaces the manager's boxes before
         * they are read below. Its model time is added to this frame's latency.
         */
        if (syncDetection) {
            detections.addAll(detectHands(bitmapCopy.getValue(), previousPose, currentPose, previousDetections))
            setHandPreviousDetections(detections)
            boundingBoxManager.setBoundingBoxes(detectionsToBoundingBoxes(bitmapCopy.getValue(), detections))
            latencyMs += TimeUnit.MILLISECONDS.convert(
                palmDetector.interpreter.lastInferenceNanos,
                TimeUnit.NANOSECONDS
            )
        }

        val currentBoxes = boundingBoxManager.getCurrentBoundingBoxData()
        /**
         * Live frames adopt the manager's current boxes, including their id, which onResult uses
         * to update them. Recorded frames keep the boxes they carry.
         */
        if (!hasBoundingBoxes) {
            detectorData.boundingBoxData = currentBoxes
        }

        val result: HandTrackerResult
        if (detectorData.boundingBoxData!!.boxes.isNotEmpty()) {
            val bitmap = bitmapCopy.getValue()
            val boxes = detectorData.boundingBoxData!!.boxes.map { it.box }

            // Track each hand inside its bounding box
            val tag = HandTracker.TAG
            // Only one or two boxes are accepted. Any other count throws, which fails the
            // Deferred; the mutex is still released through the finally block in processFrame.
            if (boxes.size != 1 && boxes.size != 2) {
                throw UnsupportedOperationException("Only 1 or 2 bounding boxes are expected")
            }
            val singleHand = boxes.size == 1
            val landmarks = ArrayList<Landmark>()
            val worldLandmarks = ArrayList<Landmark>()
            val inputSize = handTracker.inputSize
            // One input buffer, sized channels times height times width, is reused for every box
            // in the loop.
            val inputValues = FloatArray((handTracker.inputChannels * (inputSize.height * inputSize.width)).toInt())
            var trackerResult: TrackerResult? = null
            // Each box is cropped to a square region, run through the landmark model and projected
            // back into the image. The first box that fails, through a wrong hand, low presence or
            // empty points, replaces the whole result with an empty TrackerResult. That discards
            // the other hand too.
            for (box in boxes) {
                val roiBox = TrackerUtils.makeSquare(
                    TrackerUtils.normalizeBox(box, RectSize(bitmap.width.toDouble(), bitmap.height.toDouble()))
                )
                val image = TrackerUtils.cropToTensorImage(
                    bitmap,
                    roiBox,
                    handTracker.inputSize,
                    handTracker.inputChannels,
                    inputValues,
                    HandTracker.NORMALIZATION_MEAN,
                    HandTracker.NORMALIZATION_STD
                )
                val type = CVDataType.FLOAT32
                val landmarksOutput = CVTensorBuffer.createFixedSize(handTracker.outputShape0, type)
                val presenceOutput = CVTensorBuffer.createFixedSize(handTracker.outputShape1, type)
                val handednessOutput = CVTensorBuffer.createFixedSize(handTracker.outputShape2, type)
                val worldOutput = CVTensorBuffer.createFixedSize(handTracker.outputShape3, type)
                val outputs = linkedMapOf(
                    0 to landmarksOutput.getBuffer(),
                    1 to presenceOutput.getBuffer(),
                    2 to handednessOutput.getBuffer(),
                    3 to worldOutput.getBuffer()
                )
                handTracker.interpreter.runForMultipleInputsOutputs(arrayOf<Any>(image.getBuffer()), outputs)
                val landmarkValues = landmarksOutput.tensorBuffer.getFloatArray()
                val presence = presenceOutput.tensorBuffer.getFloatArray()
                // A first handedness value above 0.5 counts as LEFT, so 0.7 gives LEFT and 0.5
                // gives RIGHT.
                val side = if (handednessOutput.tensorBuffer.getFloatArray()[0] > 0.5f) {
                    ExecutionSide.LEFT
                } else {
                    ExecutionSide.RIGHT
                }
                val worldValues = worldOutput.tensorBuffer.getFloatArray()
                // Wrong-hand filtering applies only when a single box is tracked.
                if (handTracker.filterWrongHand && singleHand && side != handTracker.executionSide) {
                    Logger.instance.infoLazy(tag, "Wrong hand detected")
                    trackerResult = TrackerResult(0.0f, null, null, null, null)
                    break
                }
                if (presence[0] < handTracker.presenceThreshold) {
                    Logger.instance.infoLazy(tag, "Hand presence score is below threshold")
                    trackerResult = TrackerResult(0.0f, null, null, null, null)
                    break
                }
                // 21 landmarks are decoded from the model output and projected from the square
                // crop back into image coordinates. The world landmarks are then built from them
                // and rotated by the box.
                val handPoints = TrackerUtils.projectLandmarks(
                    TrackerUtils.decodeLandmarks(landmarkValues, handTracker.inputSize, 21, false, 0.4),
                    TrackerUtils.denormalizeBox(roiBox, RectSize(bitmap.width.toDouble(), bitmap.height.toDouble()))
                )
                val handWorldPoints = TrackerUtils.rotateWorldLandmarks(
                    TrackerUtils.decodeWorldLandmarks(worldValues, handPoints, 21),
                    box
                )
                if (handPoints.isEmpty() || handWorldPoints.isEmpty()) {
                    trackerResult = TrackerResult(0.0f, null, null, null, null)
                    break
                }
                landmarks.addAll(handPoints)
                worldLandmarks.addAll(handWorldPoints)
            }
            // A successful run concatenates 21 landmarks per box, giving 21 or 42 in total. The
            // failure result carries null landmarks.
            var handResult = trackerResult ?: TrackerResult(0.0f, worldLandmarks, landmarks, null, null)

            // A single tracked hand is reported for both sides
            if (singleHandMode) {
                // When tracking failed the landmarks are null and nothing is duplicated. One
                // tracked hand becomes 42 landmarks, two copies of the same 21.
                val handLandmarks = handResult.landmarks
                if (handLandmarks != null) {
                    val duplicated = ArrayList<Landmark>()
                    duplicated.addAll(handLandmarks)
                    duplicated.addAll(handLandmarks)
                    val duplicatedWorld = ArrayList<Landmark>()
                    val handWorld = handResult.worldLandmarks!!
                    duplicatedWorld.addAll(handWorld)
                    duplicatedWorld.addAll(handWorld)
                    handResult = TrackerResult(0.0f, duplicatedWorld, duplicated, handResult.handedness, handResult.roi)
                }
            }

            // Only the tracker's last run is added, so with two boxes only the second box's model
            // time counts.
            latencyMs += TimeUnit.MILLISECONDS.convert(
                handTracker.interpreter.lastInferenceNanos,
                TimeUnit.NANOSECONDS
            )
            result = HandTrackerResult(frameTime, handResult, bitmapCopy, detectorData)
        } else {
            // With no boxes, trackerResult is null, which onResult reports as a frame without
            // hands.
            result = HandTrackerResult(frameTime, null, bitmapCopy, detectorData)
        }
        inferenceLatency.add(latencyMs, TimeUnit.MILLISECONDS)
        return result
    }

    /**
     * Assigns frame timestamps, refits boxes around the tracked palms for the next frame, updates
     * boundingBoxManager, releases the bitmap, then posts the result to the listener on
     * resultScope and returns it.
     */
    private fun onResult(result: HandTrackerResult): InferenceResult {
        val detectorData = result.detectorData
        val frameTime = result.timestamp
        val trackerResult = result.trackerResult
        val bitmap = result.bitmap

        // A negative previousTimestamp means it has not been set yet, so it takes the last
        // processed frame time. The first frame therefore gets -1, while recorded frames keep
        // their stored value.
        if (detectorData.previousTimestamp < 0L) {
            detectorData.previousTimestamp = lastFrameTimestamp
        }

        // A frame whose timestamp is equal to or earlier than the last one is logged and does not
        // move lastFrameTimestamp back.
        if (lastFrameTimestamp >= frameTime) {
            Logger.instance.e(
                TAG,
                "Hand: Camera frames swapped!!! frame with timestamp $frameTime processed after frame with timestamp $lastFrameTimestamp"
            )
        } else {
            lastFrameTimestamp = frameTime
        }

        // Bounding boxes for the next frame, fitted around the palm of each tracked hand
        val boxes = ArrayList<CVBoundingBox>()
        val handLandmarks = trackerResult?.landmarks
        if (handLandmarks != null) {
            val imageSize = RectSize(imageWidth(bitmap.getValue()).toDouble(), imageHeight(bitmap.getValue()).toDouble())
            val handBoxes: List<CVBoundingBox>

            // Check how many hands there are
            if (handLandmarks.size < 21) {
                handBoxes = emptyList()
            } else {
                // If size is 21, there's only one hand
                val hands = if (handLandmarks.size == 21) 1 else 2
                val computed = ArrayList<CVBoundingBox>()

                for (hand in 0 until hands) {
                    val handPoints = handLandmarks.subList(hand * 21, (hand + 1) * 21)

                    // Order landmarks
                    val palm = ArrayList<Landmark>()
                    // Only palm entries 0, 4, 6 and 8 are read below, so PALM_LANDMARK_INDICES
                    // must supply at least nine indices.
                    for (index in PalmDetector.PALM_LANDMARK_INDICES) {
                        palm.add(handPoints[index])
                    }

                    val width = imageSize.width
                    val height = imageSize.height
                    val wristX = palm[0].x
                    val wristY = palm[0].y
                    val two = 2.0
                    val tipsX = palm[4].x + palm[8].x
                    val tipsY = (palm[4].y + palm[8].y) / two
                    // Landmark coordinates are multiplied by width and height here, so they are
                    // fractions of the image. For example, palm[4].x of 0.4, palm[8].x of 0.6,
                    // palm[6].x of 0.5 and a width of 100 give a targetX of 50. targetY is
                    // measured from the wrist.
                    val targetX = (tipsX / two + palm[6].x) / two * width
                    val targetY = (tipsY + palm[6].y) / two * height - wristY * height

                    // Rotation normalized to [-PI, PI)
                    val angle = Math.PI / 2 - atan2(-targetY, targetX - wristX * width)
                    // Wraps the angle into [-PI, PI). For example, 4.0 gives floor(7.14/6.28) = 1,
                    // so the result is 4.0 - 6.28 = -2.28.
                    val rotation = angle - floor((angle - -Math.PI) / (2 * Math.PI)) * (2 * Math.PI)
                    val inverse = -rotation
                    val inverseRotation = inverse - floor((inverse - -Math.PI) / (2 * Math.PI)) * (2 * Math.PI)

                    // Axis-aligned bounds of the palm points in image fractions. Their midpoint is
                    // the pivot for the rotation below.
                    var maxX = Double.NEGATIVE_INFINITY
                    var maxY = Double.NEGATIVE_INFINITY
                    var minX = Double.POSITIVE_INFINITY
                    var minY = Double.POSITIVE_INFINITY
                    for (i in palm.indices) {
                        maxX = max(maxX, palm[i].x)
                        maxY = max(maxY, palm[i].y)
                        minX = min(minX, palm[i].x)
                        minY = min(minY, palm[i].y)
                    }
                    val half = 2.0
                    val centerX = (maxX + minX) / half
                    val centerY = (maxY + minY) / half

                    // Bounds of the palm in the hand's own rotation
                    var rotatedMaxX = Double.NEGATIVE_INFINITY
                    var rotatedMaxY = Double.NEGATIVE_INFINITY
                    var rotatedMinX = Double.POSITIVE_INFINITY
                    var rotatedMinY = Double.POSITIVE_INFINITY
                    // Each point's offset from the pivot is taken in pixels and rotated by the
                    // inverse hand rotation, so the bounds follow the hand's own axes.
                    for (i in palm.indices) {
                        val dx = (palm[i].x - centerX) * width
                        val dy = (palm[i].y - centerY) * height
                        val rotatedX = cos(inverseRotation) * dx - sin(inverseRotation) * dy
                        val rotatedY = cos(inverseRotation) * dy + sin(inverseRotation) * dx
                        rotatedMaxX = max(rotatedMaxX, rotatedX)
                        rotatedMaxY = max(rotatedMaxY, rotatedY)
                        rotatedMinX = min(rotatedMinX, rotatedX)
                        rotatedMinY = min(rotatedMinY, rotatedY)
                    }
                    val rotatedCenterX = (rotatedMaxX + rotatedMinX) / half
                    val rotatedCenterY = (rotatedMaxY + rotatedMinY) / half
                    // The centre of the rotated bounds is rotated back and added to the pivot,
                    // giving the box centre in pixels.
                    val projectedX = width * centerX + (cos(rotation) * rotatedCenterX - sin(rotation) * rotatedCenterY)
                    val projectedY = height * centerY + (cos(rotation) * rotatedCenterY + sin(rotation) * rotatedCenterX)
                    // Box size is converted back to image fractions, and the Detection below
                    // stores the top-left corner computed from the centre.
                    val boxWidth = (rotatedMaxX - rotatedMinX) / width
                    val boxHeight = (rotatedMaxY - rotatedMinY) / height
                    val detection = Detection(
                        projectedX / width - boxWidth / half,
                        projectedY / height - boxHeight / half,
                        boxWidth,
                        boxHeight,
                        rotation
                    )

                    // These boxes use a scale of 2.0 and a y offset of -0.1, compared with 2.6 and
                    // -0.5 for boxes from the detector.
                    computed.add(
                        CVBoundingBox.fromPoints(
                            (detection.width / half + detection.xMin).toFloat(),
                            (detection.height / half + detection.yMin).toFloat(),
                            detection.width.toFloat(),
                            detection.height.toFloat(),
                            rotation.toFloat(),
                            CVFloatPoint(width.toFloat(), height.toFloat()),
                            CVFloatPoint(0.0f, -0.1f),
                            CVFloatPoint(2.0f, 2.0f)
                        )
                    )
                }
                handBoxes = computed
            }
            boxes.addAll(handBoxes)
        }

        // Updates the boxes under the id this frame tracked with. An empty list is passed when no
        // hand was found.
        boundingBoxManager.updateBoundingBoxes(detectorData.boundingBoxData!!.id, boxes)

        // The found flag is true whenever any tracker result exists, including the empty one
        // produced by a rejected hand.
        val metadata = InferenceMetadata(
            detectorData.timestamp,
            detectorData.previousTimestamp,
            trackerResult != null,
            worldModel,
            cameraModel,
            RectSize(1.0, 1.0),
            RectSize(imageWidth(bitmap.getValue()).toDouble(), imageHeight(bitmap.getValue()).toDouble()),
            null,
            null
        )

        if (trackerResult == null) {
            // The bitmap is released here and in the other branch, before the result is built, so
            // the result never holds it.
            bitmap.release()
            val inferenceResultData = InferenceResult(
                this,
                result.timestamp,
                null,
                null,
                worldModel,
                cameraModel,
                null,
                emptyList<CVBoundingBox>(),
                listOf(detectorData),
                listOf(metadata)
            )

            // The listener is read when the coroutine runs, so a listener cleared by close or
            // replaced in the meantime is the one that counts.
            resultScope.launch {
                listener?.onResult(inferenceResultData)
            }

            return inferenceResultData
        }

        bitmap.release()

        // The reported boxes are the ones this frame was tracked with, not the refitted boxes
        // stored for the next frame.
        val trackedBoxes = ArrayList<CVBoundingBox>()
        trackedBoxes.addAll(detectorData.boundingBoxData!!.boxes.map { it.box })

        val inferenceResultData = InferenceResult(
            this,
            result.timestamp,
            trackerResult.worldLandmarks,
            trackerResult.landmarks,
            worldModel,
            cameraModel,
            null,
            trackedBoxes,
            listOf(detectorData),
            listOf(metadata)
        )

        resultScope.launch {
            listener?.onResult(inferenceResultData)
        }

        return inferenceResultData
    }
}
