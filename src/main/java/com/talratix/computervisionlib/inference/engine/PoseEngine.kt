/*
 * Runs a two-stage pose pipeline on camera frames: a detector occasionally proposes a rotated
 * bounding box, and a tracker runs on every frame inside the current box to produce landmarks.
 * processFrame copies the image into a pooled bitmap and may launch detection on a single-threaded
 * scope. It then chains tracker jobs through a mutex and throttles the caller to the tracker's
 * inference time. Shared state links the stages: the box manager, score window, pose timeout and
 * rotation history. The detector decides whether to replace the tracked box, and tracker results
 * update that box with smoothed rotation. configure must run before the first frame, because
 * tracker jobs read the lateinit modelSetup.
 */
package com.talratix.computervisionlib.inference.engine

import android.graphics.Bitmap
import com.alnotor.collections.TimeUnit
import com.talratix.computervisionlib.cv.CVBoundingBox
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVPlatformImageUtils
import com.talratix.computervisionlib.cv.bitmapHeight
import com.talratix.computervisionlib.cv.bitmapWidth
import com.talratix.computervisionlib.inference.BoundingBoxManager
import com.talratix.computervisionlib.inference.InferenceEngine
import com.talratix.computervisionlib.inference.InferenceResult
import com.talratix.computervisionlib.inference.PoseInferenceEngine
import com.talratix.computervisionlib.inference.engine.detector.BlazePoseDetector
import com.talratix.computervisionlib.inference.engine.tracker.BlazePoseTracker
import com.talratix.computervisionlib.inference.engine.tracker.TrackerResult
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.pooling.Pool
import com.talratix.computervisionlib.pooling.Pools
import com.talratix.computervisionlib.utils.TimeUtils
import geometry.RectSize
import jobs.cancelAndJoin
import jobs.requireJob
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import app.metrics4.DoubleAverager
import app.metrics4.TimeAverager
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.InferenceMetadata
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import kotlin.concurrent.withLock
import kotlin.math.PI
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class PoseEngine : PoseInferenceEngine {

    /**
     * Private copy made by configure; reading it before configure throws, and every tracker job
     * reads landmarkThreshold from it.
     */
    private lateinit var modelSetup: VisionModelSetup
    /**
     * Read only when a result coroutine runs, so results still queued after close sets this to
     * null reach no listener.
     */
    private var listener: InferenceEngine.InferenceListener? = null

    private val cameraModel = LandmarkModel.BLAZE_POSE_CAMERA
    private val worldModel = LandmarkModel.BLAZE_POSE_WORLD

    override fun getLandmarkModel() = cameraModel
    /**
     * Fixed landmark index lists exposed through the interface; each read builds a new list.
     */
    override val poseIndices: List<Int> get() = listOf(13, 14, 15, 16)
    override val handIndices: List<Int> get() = listOf(11, 12)
    override val auxiliaryIndices: List<Int> get() = listOf(23, 24)
    /**
     * Claimed by compareAndSet when processFrame gets no detector data, so at most one
     * self-triggered detection is queued at a time; cleared at the end of the detection coroutine.
     */
    private val busy = atomic(false)

    /**
     * Frame timestamps are treated as microseconds when feeding frameIntervalTimer.
     */
    private var lastFrameTimestamp: Long? = null

    // The detector runs on frameScope, the tracker on trackerScope and the listener is
    // notified on resultScope. Frame and result scopes process one coroutine at a time.
    private val frameScope = CoroutineScope(
        Dispatchers.Default.limitedParallelism(1) + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            Logger.instance.error(
                "PoseEngine",
                "Unhandled exception in inference coroutine: ${throwable.message}"
            )
        }
    )
    /**
     * Runs on the full Default dispatcher, but the mutex lets only one tracker job run at a time.
     */
    private val trackerScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            Logger.instance.error(
                "PoseEngine",
                "Unhandled exception in inference coroutine: ${throwable.message}"
            )
        }
    )
    private val resultScope = CoroutineScope(
        Dispatchers.Default.limitedParallelism(1) + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            Logger.instance.error(
                "PoseEngine",
                "Unhandled exception in inference coroutine: ${throwable.message}"
            )
        }
    )
    /**
     * Locked by processFrame before a tracker job starts and unlocked when that job ends, so
     * tracker jobs run one after another in frame order.
     */
    private val mutex = Mutex()
    /**
     * Once set, processFrame rejects every new frame.
     */
    private val closing = atomic(false)

    private val detector = BlazePoseDetector()
    private val tracker = BlazePoseTracker()

    private val boxManager = BoundingBoxManager()

    /**
     * Up to three recent detections with their scores, oldest first; touched only inside
     * frameScope, which runs one coroutine at a time.
     */
    private val recentDetections = mutableListOf<Pair<CVBoundingBox, Float>>()

    /**
     * Rolling average of tracker scores. It starts at 12 samples and is resized by trackPose to
     * about one second of frames. It is cleared when a box is replaced or a score falls below the
     * landmark threshold.
     */
    private val scoreWindow = DoubleAverager(12)
    /**
     * Milliseconds of accumulated low-score tracking, kept between 0 and
     * POSE_TIMEOUT_THRESHOLD_MILLIS.
     */
    private val poseTimeout = atomic(0)
    /**
     * True from the moment poseTimeout reaches its cap until it falls back to zero.
     */
    private val lowScoreTimeout = atomic(false)
    /**
     * Set when a tracker score is below the landmark threshold; cleared by the detection coroutine
     * whenever a box exists.
     */
    private val belowThreshold = atomic(false)
    /**
     * Set when two successive rotation differences point the same way; while true, the detector
     * cannot reset the box through the similarity checks.
     */
    private val rotating = atomic(false)
    /**
     * The two most recent per-frame rotation differences of the tracked box in radians, oldest
     * first.
     */
    private var rotationHistory = arrayListOf(0.0, 0.0)

    /**
     * Timestamp of the newest result so far; -1 until the first result.
     */
    private var lastResultTime = -1L

    private val processingTimer = TimeAverager(2)
    private val frameIntervalTimer = TimeAverager(0)

    override suspend fun close() {
        // Set before draining, so processFrame returns null while in-flight work finishes.
        closing.value = true
        listener = null
        // Gives running children of each scope up to one second in total; a null result means the
        // time ran out.
        withTimeoutOrNull(1000) {
            requireJob(trackerScope.coroutineContext).children.forEach { it.join() }
            requireJob(frameScope.coroutineContext).children.forEach { it.join() }
            requireJob(resultScope.coroutineContext).children.forEach { it.join() }
        }.also {
            if (it == null) {
                Logger.instance.warning(
                    "PoseEngine", "close() timed out waiting for in-flight work"
                )
            }
        }
        // Scopes are cancelled whether or not the drain finished, so nothing launched earlier
        // keeps running.
        cancelAndJoin(requireJob(frameScope.coroutineContext))
        cancelAndJoin(requireJob(trackerScope.coroutineContext))
        cancelAndJoin(requireJob(resultScope.coroutineContext))
        detector.runMoveNet()
    }

    /**
     * Returns null when the engine is closing or a scope is cancelled. Otherwise it returns the
     * tracker job, whose value is this frame's InferenceResult. The call can block on the mutex
     * and on the throttle delay.
     */
    override fun processFrame(
        imageMat: Pool.PoolObject<CVImage>, timestamp: Long, list: List<InferenceEngine.DetectorData>
    ): Deferred<InferenceResult>? {
        if (closing.value || !frameScope.isActive || !trackerScope.isActive) return null

        // The first frame only records its timestamp. For example, timestamps 1_000_000 then
        // 1_033_333 add a 33_333 µs interval.
        lastFrameTimestamp?.let {
            val intervalMicros = timestamp - it
            frameIntervalTimer.add(intervalMicros, TimeUnit.MICROSECONDS)
        }
        lastFrameTimestamp = timestamp

        // Only the first detector data entry is used. Without one, a fresh DetectorData with no
        // box data makes trackPose fall back to the box manager.
        val currentDetectorData = if (list.isNotEmpty()) {
            list[0]
        } else {
            InferenceEngine.DetectorData(timestamp)
        }

        // One pooled bitmap serves both stages. The detection coroutine takes an extra reference
        // and releases it, and onTrackerResult releases the tracker's reference.
        val frameObject = Pools.acquireBitmap()

        CVPlatformImageUtils.copyFromBitmap(frameObject.getValue(), imageMat.getValue())

        // Detection runs when the caller asks for it, or when the caller supplied no data and no
        // self-triggered detection is pending.
        if ((list.isNotEmpty() && currentDetectorData.runPoseDetector)
            || (list.isEmpty() && busy.compareAndSet(expect = false, update = true))
        ) {
            // Marks the detector data, which travels into the result, as having triggered
            // detection for this frame.
            currentDetectorData.runPoseDetector = true

            frameObject.refCount++
            frameScope.launch {
                val image = imageMat.getValue()
                val window = scoreWindow
                val detectionHistory = recentDetections
                val detection = detector.detect(frameObject.getValue(), image)
                val boxData = boxManager.boundingBoxData
                // A detection is a box paired with its score; a null detection leaves all box
                // state as it is.
                detection?.let { (refinedDetection, score) ->
                    if (refinedDetection.width + refinedDetection.height >= 0.8F) {
                        val existingBoundingBox =
                            boxData.scoredBoxes.getOrNull(0)?.boundingBox
                        val rotation = refinedDetection.rotation * RADIANS_TO_DEGREES

                        // true when the detection replaces the current box without a pattern check
                        val resetNow = if (rotation.absoluteValue > 150) {
                            // Discard upside-down detections
                            Logger.instance.info(
                                "PoseEngine",
                                "Discarding bounding box due to upside down pose"
                            )
                            false
                        } else {
                            // History grows only for detections that are not upside down, and
                            // keeps at most the three newest.
                            detectionHistory.add(
                                refinedDetection to score
                            )

                            if (detectionHistory.size > 3) {
                                detectionHistory.removeAt(0)
                            }
                            if (existingBoundingBox == null) {
                                // Reset right away when there is no bounding box yet
                                Logger.instance.info(
                                    "PoseEngine",
                                    "Resetting due to lack of bounding box"
                                )
                                true
                            } else if (window.average() >= 0.8) {
                                // Discard resets when tracker results are good
                                Logger.instance.info(
                                    "PoseEngine",
                                    "Discarding bounding box due to good tracker results ${window.average()}"
                                )
                                false
                            } else if (rotating.value) {
                                Logger.instance.info(
                                    "PoseEngine",
                                    "Discarding bounding box reset due to trunk rotating"
                                )
                                false
                            } else {
                                // Distance between box centres. For example, (0.5, 0.5) against
                                // (0.62, 0.66) gives sqrt(0.0144 + 0.0256) = 0.2, which triggers a
                                // reset.
                                val distance = sqrt(
                                    (existingBoundingBox.xCenter.toDouble() - refinedDetection.xCenter)
                                        .pow(2)
                                            + (existingBoundingBox.yCenter.toDouble() - refinedDetection.yCenter)
                                        .pow(2)
                                )

                                if (distance >= 0.2f) {
                                    Logger.instance.info(
                                        "PoseEngine",
                                        "Resetting bounding box due to distance"
                                    )
                                    true
                                } else {
                                    val boxRotation = existingBoundingBox.rotation * RADIANS_TO_DEGREES

                                    // Compares the rotations in degrees. For example, a box at 5°
                                    // and a detection at 28° differ by 23°, which triggers a
                                    // reset.
                                    if ((boxRotation - rotation).absoluteValue >= 20) {
                                        Logger.instance.info(
                                            "PoseEngine",
                                            "Resetting bounding box due to rotation offset"
                                        )
                                        true
                                    } else {
                                        val boxSize = max(
                                            existingBoundingBox.width,
                                            existingBoundingBox.height
                                        )
                                        val newSize = max(
                                            refinedDetection.width,
                                            refinedDetection.height
                                        )

                                        // A detection whose longest side is larger than the
                                        // current box, or larger than 1, takes over.
                                        if (newSize > boxSize || newSize > 1f) {
                                            Logger.instance.info(
                                                "PoseEngine",
                                                "Resetting bounding box due to size"
                                            )
                                            true
                                        } else {
                                            Logger.instance.info(
                                                "PoseEngine",
                                                "Discarding bounding box reset due to similarity"
                                            )
                                            false
                                        }
                                    }
                                }
                            }
                        }

                        // A rejected detection can still be accepted when the last three
                        // detections agree with each other but not with the box.
                        if (!resetNow) {
                            if (detectionHistory.size < 3) {
                                return@let
                            }

                            // Force a reset when the recent detections consistently disagree
                            // with the rotation of the current bounding box
                            val box = boxManager.boundingBoxData.scoredBoxes.getOrNull(0)?.boundingBox
                                ?: return@let
                            val boxRotation = box.rotation * RADIANS_TO_DEGREES

                            val rotations = detectionHistory.map {
                                (it.first.rotation * RADIANS_TO_DEGREES).toFloat()
                            }

                            // Mean detector score over the three stored detections.
                            val averageScore = detectionHistory.sumOf {
                                it.second.toDouble()
                            } / detectionHistory.size

                            if (averageScore < 0.25) {
                                return@let
                            }

                            val average = rotations.average()
                            val rangeDiff = rotations.max() - rotations.min()
                            // For example, detections at 70°, 80° and 90° against a box at 10°
                            // average 80°: the difference is 70 ≥ 60 and the range is 20 < 40, so
                            // the reset is forced.
                            if (
                                (average - boxRotation).absoluteValue >= 60
                                && rangeDiff < 40
                            ) {
                                Logger.instance.info(
                                    "PoseEngine",
                                    "Forcing bounding box reset acceptance"
                                )
                            } else {
                                return@let
                            }
                        }

                        // Accepting a detection replaces every box with this one. Rotation
                        // smoothing, the score window and the history then start fresh for the new
                        // box.
                        boxManager.setBoundingBoxes(listOf(detection))
                        resetRotation()
                        window.reset()
                        detectionHistory.clear()
                    } else {
                        // A small detection clears the box only while tracker quality is low and
                        // the pose is either below threshold or timed out; otherwise the box stays
                        // and only the history is dropped.
                        if (window.average() < 0.8
                            && (belowThreshold.value || lowScoreTimeout.value)
                        ) {
                            boxManager.setBoundingBoxes(emptyList())
                            resetRotation()
                            window.reset()
                            detectionHistory.clear()
                        } else {
                            detectionHistory.clear()
                        }
                    }
                }

                // A box now exists, so the below-threshold state from earlier frames no longer
                // applies.
                if (boxManager.boundingBoxData.scoredBoxes.isNotEmpty()) {
                    belowThreshold.value = false
                }
                busy.value = false
                frameObject.release()
            }
        }

        // Converts nanoseconds to microseconds before subtracting the frame timestamp, so
        // processingTimer records how long this frame has been in flight.
        val timeDifference =
            (TimeUtils.getNanoTime()) / 1000 - currentDetectorData.timestamp
        processingTimer.add(timeDifference, TimeUnit.MICROSECONDS)
        // Blocks until the previous tracker job has released the mutex
        runBlocking(Dispatchers.Default) {
            mutex.lock()
        }
        // Tracks the pose and builds the result; the finally block unlocks the mutex so the next
        // frame's tracker can start even if this job throws.
        val trackerJob = trackerScope.async {
            try {
                onTrackerResult(
                    this@PoseEngine, trackPose(this@PoseEngine, frameObject, currentDetectorData)
                )
            } finally {
                mutex.unlock()
            }
        }

        val inferenceTime = tracker.inferenceTime(TimeUnit.MILLISECONDS)

        if (inferenceTime > 0) {
            // For example, 30 ms of inference time against 12 ms of average processing makes the
            // caller wait 18 ms; when processing takes longer than inference, there is no wait.
            val remainingWaitTime =
                max(0, inferenceTime - processingTimer.average(TimeUnit.MILLISECONDS))
            // Throttles the caller to the tracker's inference time
            runBlocking {
                delay(remainingWaitTime)
            }
        }

        return trackerJob
    }

    /**
     * Carries the pooled frame from trackPose to onTrackerResult, which releases it.
     */
    private class PoseTrackerResult(
        val timestamp: Long,
        val trackerResult: TrackerResult?,
        val frame: Pool.PoolObject<Bitmap>,
        val detectorData: InferenceEngine.DetectorData
    )

    override fun setInferenceListener(listener: InferenceEngine.InferenceListener?) {
        this.listener = listener
    }

    override fun configure(modelSetup: VisionModelSetup) {
        // Copied so the threshold changes below do not touch the caller's setup.
        this.modelSetup = modelSetup.copy()

        this.modelSetup.nmsThreshold = 0.0
        detector.configure(this.modelSetup, heavy = true)

        // Restored after configuring the tracker, so trackPose and onTrackerResult compare scores
        // against the caller's threshold.
        val landmarkThreshold = this.modelSetup.landmarkThreshold
        // The pose score threshold is applied after the tracker
        this.modelSetup.landmarkThreshold = 0.0
        tracker.configure(this.modelSetup, ExecutionSide.NONE)
        this.modelSetup.landmarkThreshold = landmarkThreshold
    }

    override fun getAverageLatency(timeUnit: TimeUnit) = tracker.inferenceTime(timeUnit)
    /**
     * Reports the average in-flight time measured in processFrame.
     */
    override fun getMaxLatency(timeUnit: TimeUnit) = processingTimer.average(timeUnit)

    /**
     * Clears rotation smoothing, so the next two frames apply no compensation.
     */
    private fun resetRotation() {
        rotating.value = false
        rotationHistory = arrayListOf(0.0, 0.0)
    }

    companion object {
        // 1.5 degrees in radians
        private const val rotationThreshold = 0.02617993877991494
        /**
         * Equals 180 / π.
         */
        private const val RADIANS_TO_DEGREES = 57.29577951308232
        /**
         * Cap for poseTimeout; reaching it sets lowScoreTimeout.
         */
        private const val POSE_TIMEOUT_THRESHOLD_MILLIS = 1000L
        /**
         * Limits how much faster the rotation compensation may grow than the previous step.
         */
        private const val MAX_ROTATION_INCREASE_RATIO = 1.5

        private fun trackPose(
            engine: PoseEngine,
            frame: Pool.PoolObject<Bitmap>,
            data: InferenceEngine.DetectorData
        ): PoseTrackerResult {
            val timestamp = data.timestamp
            val boxData = engine.boxManager.boundingBoxData

            var firstBox: CVBoundingBox? = null
            var lastScore: Float? = null
            // Caller-supplied box data takes precedence. lastScore then stays null, so the pose
            // timeout is not updated for this frame.
            if (data.boundingBoxData != null) {
                val newBoxData = data.boundingBoxData!!

                firstBox =
                    if (newBoxData.scoredBoxes.isEmpty()) null else newBoxData.scoredBoxes[0].boundingBox

            } else {
                // Falls back to the manager's current box. Its data is stored into the detector
                // data, where onTrackerResult reads the previous rotation.
                firstBox = boxData.scoredBoxes.firstOrNull()?.boundingBox
                if (firstBox != null) {
                    lastScore = boxData.scoredBoxes.firstOrNull()?.score
                }
                data.boundingBoxData = boxData
            }

            var tracked: TrackerResult? = null
            val interval = engine.frameIntervalTimer.average(TimeUnit.MILLISECONDS)
            if (interval > 0) {
                // For example, a 33 ms interval gives 30 samples, about one second of frames;
                // intervals above one second give 0, which is raised to 1.
                val sampleSize =
                    (1000.0 / interval).toInt() // frames per window
                val window = engine.scoreWindow
                val currentWindow = window.lock.withLock { window.windowSize }
                if (currentWindow != sampleSize) {
                    Logger.instance.info("PoseEngine", "Setting tracker sample size to $sampleSize frames")
                }
                window.lock.withLock {
                    val newSize = max(1, sampleSize)
                    // Drop the oldest samples that no longer fit in the window
                    repeat(max(0, window.values.size - newSize)) {
                        // Keeps the window sum equal to the sum of the retained values.
                        window.sum -= window.values.removeAt(0)
                    }
                    window.windowSize = newSize
                }
            }

            if (firstBox != null) {
                tracked = engine.tracker.track(frame.getValue(), listOf(firstBox))
                // The score is added first; a score below threshold then empties the window, so
                // its average restarts.
                engine.scoreWindow.add(tracked.score)
                if (tracked.score < engine.modelSetup.landmarkThreshold) {
                    engine.scoreWindow.reset()
                }

                if (lastScore != null) {
                    // For example, with a 33 ms interval and a prior timeout of 990, a low score
                    // gives min(1000, 1023) = 1000 and sets the timeout, while a good score gives
                    // 957.
                    val newPoseTimeout = when {
                        lastScore < 0.25F && tracked.score < 0.9F -> {
                            min(POSE_TIMEOUT_THRESHOLD_MILLIS, engine.poseTimeout.value + interval)
                        }

                        tracked.score < engine.modelSetup.landmarkThreshold -> {
                            min(POSE_TIMEOUT_THRESHOLD_MILLIS, engine.poseTimeout.value + interval)
                        }

                        else -> {
                            max(0, engine.poseTimeout.value - interval)
                        }
                    }

                    // Truncated to whole milliseconds.
                    engine.poseTimeout.value = newPoseTimeout.toInt()
                    // The flag flips only at the exact bounds, and compareAndSet logs each
                    // transition once.
                    if (newPoseTimeout == POSE_TIMEOUT_THRESHOLD_MILLIS) {
                        if (engine.lowScoreTimeout.compareAndSet(false, true)) {
                            Logger.instance.info("PoseEngine", "Low pose score timeout!")
                        }
                    } else if (newPoseTimeout == 0L) {
                        if (engine.lowScoreTimeout.compareAndSet(true, false)) {
                            Logger.instance.info("PoseEngine", "Low pose score timeout reset!")
                        }
                    }
                }
            }

            return PoseTrackerResult(timestamp, tracked, frame, data)
        }

        private fun onTrackerResult(
            engine: PoseEngine, result: PoseTrackerResult
        ): InferenceResult {
            val frame = result.frame
            val timestamp = result.timestamp
            val detectorData = result.detectorData
            val frameSize = RectSize(getBitmapWidth(frame.getValue()).toFloat(), getBitmapHeight(frame.getValue()).toFloat())
            val trackerResult = result.trackerResult
            // A null tracker result yields no landmarks. A score below threshold sets
            // belowThreshold and yields a pair of nulls.
            val imgLandmark = trackerResult?.run landmarks@{
                if (trackerResult.score < engine.modelSetup.landmarkThreshold) {
                    Logger.instance.info(
                        "PoseEngine", "Pose score below threshold. Not sending any landmarks."
                    )
                    engine.belowThreshold.value = true
                    return@landmarks null to null
                }

                val poseLandmarks = trackerResult.poseLandmarks
                val roi = poseLandmarks?.run {
                    val boundingBox = BlazePoseEngine.boundingBoxOf(this, frameSize)
                    RectSize(boundingBox.width.toFloat(), boundingBox.height.toFloat())
                }
                poseLandmarks to roi
            }

            val trackedLandmarks = imgLandmark?.first
            val roi = imgLandmark?.second
            // A negative previous timestamp is filled from the last result time.
            if (detectorData.previousTimestamp < 0) {
                detectorData.previousTimestamp = engine.lastResultTime
            }

            // An equal or older timestamp is logged and leaves lastResultTime unchanged.
            if (engine.lastResultTime >= timestamp) {
                Logger.instance.error(
                    "PoseEngine",
                    "PoseEngine: Camera frames swapped!!! " + "frame with timestamp $timestamp processed after frame with timestamp ${engine.lastResultTime}"
                )
            } else {
                engine.lastResultTime = timestamp
            }

            val metadata = InferenceMetadata(
                detectorData.timestamp,
                detectorData.previousTimestamp,
                trackerResult != null,
                engine.worldModel,
                engine.cameraModel,
                RectSize(1.0f, 1.0f),
                frameSize,
                null,
                roi
            )

            val box = if (trackedLandmarks != null) {
                // Bounding box from the first two pose landmarks
                val refinedBox = engine.detector.boundingBoxFromLandmarks(
                    arrayListOf(trackedLandmarks[0], trackedLandmarks[1]),
                    getBitmapWidth(frame.getValue()).toInt(), getBitmapHeight(frame.getValue()).toInt()
                )

                val rotation = refinedBox.rotation
                // Landmarks exist only when trackPose found a first box in this detector data, so
                // index 0 is present.
                val lastRotation = detectorData.boundingBoxData!!.scoredBoxes[0].boundingBox.rotation
                var rotationDiff = rotation.toDouble() - lastRotation

                // Wraps the difference into (-π, π). For example, 3.0 - (-3.0) = 6.0 becomes 6.0 -
                // 2π ≈ -0.283.
                if (rotationDiff >= PI) {
                    rotationDiff -= 2 * PI
                }
                if (rotationDiff <= -PI) {
                    rotationDiff += 2 * PI
                }

                val lastDiff = engine.rotationHistory.last()

                // A change of direction, or a change below the threshold, stops smoothing and
                // applies no compensation.
                val rotationCompensation = if (lastDiff * rotationDiff < 0
                    || rotationDiff.absoluteValue < rotationThreshold
                ) {
                    engine.resetRotation()
                    0.0
                } else {
                    val firstDiff = engine.rotationHistory.first()

                    // Calculate rotation rate of change
                    val rate = if (firstDiff == 0.0) {
                        0.0
                    } else {
                        engine.rotating.value = true
                        lastDiff / firstDiff
                    }

                    // First limit: previous difference plus the current one
                    val proposedIncrement = lastDiff + rotationDiff

                    // Second limit: how fast the rotation speed can increase
                    val rateIncrement = lastDiff * rate * MAX_ROTATION_INCREASE_RATIO

                    // For example, history [0.05, 0.06] and a difference of 0.07 give rate 1.2,
                    // proposed 0.13 and rate limit 0.06·1.2·1.5 = 0.108, so 0.108 is added.
                    if (rotationDiff > 0.0) {
                        min(proposedIncrement, rateIncrement)
                    } else {
                        max(proposedIncrement, rateIncrement)
                    }
                }

                // Shifts the history, so it always holds exactly two values.
                engine.rotationHistory.removeAt(0)
                engine.rotationHistory.add(rotationDiff)

                if (rotationCompensation != 0.0) {
                    Logger.instance.info(
                        "PoseEngine",
                        "Applying rotation compensation of $rotationCompensation"
                    )
                }

                // Only the rotation is compensated; the centre, size and aspect ratio come
                // straight from the landmarks.
                listOf(
                    CVBoundingBox(
                        refinedBox.xCenter,
                        refinedBox.yCenter,
                        refinedBox.width,
                        refinedBox.height,
                        refinedBox.rotation + rotationCompensation.toFloat(),
                        refinedBox.aspectRatio
                    )
                )
            } else {
                // Without landmarks, rotation smoothing starts over.
                engine.resetRotation()
                null
            }

            if (box != null) {
                // Stores the new box in the manager under the timestamp of the box data it was
                // tracked from.
                engine.boxManager.updateBoundingBoxes(detectorData.boundingBoxData!!.timestamp, box)
            }

            // Releases the tracker's reference to the pooled frame; the result below does not use
            // it.
            frame.release()

            // Without landmarks, the result carries no landmarks and no boxes but still holds the
            // detector data and metadata.
            val inferenceResult = if (trackedLandmarks == null) {
                InferenceResult(
                    engine,
                    timestamp,
                    null,
                    null,
                    engine.worldModel,
                    engine.cameraModel,
                    null,
                    emptyList(),
                    listOf(detectorData),
                    listOf(metadata)
                )
            } else {
                val localResult = trackerResult!!
                InferenceResult(
                    engine,
                    timestamp,
                    localResult.landmarks,
                    localResult.previousLandmarks,
                    engine.worldModel,
                    engine.cameraModel,
                    localResult.image,
                    listOf(detectorData.boundingBoxData!!.scoredBoxes[0].boundingBox),
                    listOf(detectorData),
                    listOf(metadata)
                )
            }

            // resultScope runs one coroutine at a time, so listener callbacks arrive one by one in
            // launch order.
            engine.resultScope.launch {
                engine.listener?.onResult(inferenceResult)
            }
            return inferenceResult
        }
    }
}
