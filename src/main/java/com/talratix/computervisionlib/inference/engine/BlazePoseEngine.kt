/*
 * Runs a two-stage pose pipeline on camera frames: a detector finds a body box, and a tracker
 * predicts landmarks inside the box held by the BoundingBoxManager. processFrame decides whether
 * to detect and runs detection synchronously on a single-threaded scope. It then queues tracking
 * on a separate scope and returns its Deferred, and a mutex locked in processFrame and unlocked
 * after each tracking run lets one frame track at a time. onTrackerResult smooths landmarks,
 * derives the next frame's box from them, releases the pooled bitmap and hands the result to the
 * listener on a third single-threaded scope. close stops new frames, drains and cancels all three
 * scopes, then closes the detector.
 */
package com.talratix.computervisionlib.inference.engine

import android.graphics.Bitmap
import com.talratix.computervisionlib.cv.CVBoundingBox
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVImageOps
import com.talratix.computervisionlib.cv.CVPixelFormat
import com.talratix.computervisionlib.cv.CVPlatformImageUtils
import com.talratix.computervisionlib.cv.CVThresholdType
import com.talratix.computervisionlib.cv.bitmapHeight
import com.talratix.computervisionlib.cv.bitmapWidth
import com.talratix.computervisionlib.cv.toCvType
import com.talratix.computervisionlib.inference.BoundingBoxManager
import com.talratix.computervisionlib.inference.InferenceEngine
import com.talratix.computervisionlib.inference.InferenceResult
import com.talratix.computervisionlib.inference.PoseInferenceEngine
import com.talratix.computervisionlib.inference.engine.detector.BlazePoseDetector
import com.talratix.computervisionlib.inference.engine.tracker.BlazePoseTracker
import com.talratix.computervisionlib.inference.engine.tracker.TrackerResult
import com.talratix.computervisionlib.parameters.VisionModelName
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.pooling.Pool
import com.talratix.computervisionlib.pooling.Pools
import com.talratix.computervisionlib.utils.TimeUtils
import com.alnotor.collections.TimeUnit
import geometry.RectSize
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
import pt.pelranor.algorithmsvision.body.data.ExecutionSide
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.InferenceMetadata
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.dsp.PoseFilter
import timing.LatencyTimer
import kotlin.math.max
import kotlin.math.sqrt

/**
 * timestampsInMicros selects whether frame timestamps are treated as microseconds, which changes
 * what processFrame records as processing time and turns on its frame pacing.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class BlazePoseEngine(private val timestampsInMicros: Boolean = true) :
    PoseInferenceEngine {

    /**
     * Reported in every InferenceResult and metadata entry; configure switches it to the extended
     * back-camera model when that option is set.
     */
    private var landmarkModel: LandmarkModel = LandmarkModel.BLAZE_POSE_CAMERA
    private val worldModel: LandmarkModel = LandmarkModel.BLAZE_POSE_WORLD
    private var extendedBackCamera = false
    /**
     * True while a detector run is in flight; processFrame without caller data skips starting
     * another detection while it is set.
     */
    private val detectorBusy = atomic(false)
    /**
     * Set first in close so processFrame returns null for any frame arriving during shutdown.
     */
    private val closing = atomic(false)
    private val detectorScope: CoroutineScope
    private val trackerScope: CoroutineScope
    private val resultScope: CoroutineScope
    private var inferenceListener: InferenceEngine.InferenceListener? = null
    /**
     * Locked by processFrame before the tracker coroutine starts and unlocked in runTracker's
     * finally block, so a new frame waits until the previous frame has finished tracking.
     */
    private val mutex = Mutex()
    private val detector = BlazePoseDetector()
    private val tracker = BlazePoseTracker()
    private val boundingBoxManager = BoundingBoxManager()
    private val resetEnabled = true
    /**
     * Timestamp of the last time-based detector re-run, in the same units as frame timestamps.
     */
    private var lastResetTimestamp = 0L
    private val poseFilter = PoseFilter(10.0, 0.01, true)
    /**
     * Newest frame timestamp seen by onTrackerResult; it only moves forward, and -1 marks that no
     * frame has been processed yet.
     */
    private var lastFrameTimestamp = -1L
    private val processingTimer = LatencyTimer(2)

    init {
        // Single exception handler shared by all inference scopes
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Logger.instance.debug(TAG, "Unhandled exception in inference coroutine: ${exception.message}")
        }
        
        // Create the inference scopes with the same exception handler
        detectorScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob() + exceptionHandler)
        // Tracking uses the whole Default pool, and ordering between frames comes from the mutex
        // rather than the dispatcher. SupervisorJob in each scope keeps one failed child from
        // cancelling the scope, so later frames still run.
        trackerScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + exceptionHandler)
        // Single-threaded like the detector scope, so listener callbacks for different frames
        // never run at the same time.
        resultScope = CoroutineScope(Dispatchers.Default.limitedParallelism(1) + SupervisorJob() + exceptionHandler)
    }

    override fun getLandmarkModel(): LandmarkModel = landmarkModel

    /**
     * Clearing the listener before draining means result coroutines still pending read null and
     * deliver nothing.
     */
    override suspend fun close() {
        closing.value = true
        inferenceListener = null

        // Give in-flight coroutines a short window to complete, but don't block
        // indefinitely.
        val drained = withTimeoutOrNull(1_000L) {
            // Joins the children scope by scope under one shared one-second limit; a timeout ends
            // the wait, and the cancellation below then stops whatever is left.
            trackerScope.coroutineContext.job.children.forEach { it.join() }
            detectorScope.coroutineContext.job.children.forEach { it.join() }
            resultScope.coroutineContext.job.children.forEach { it.join() }
        }
        if (drained == null) {
            Logger.instance.warning(TAG, "close() timed out waiting for in-flight work")
        }

        // Cancelled scopes report inactive, which also makes processFrame return null; the
        // detector is closed only after its scope has been cancelled and joined.
        detectorScope.coroutineContext.job.cancelAndJoin()
        trackerScope.coroutineContext.job.cancelAndJoin()
        resultScope.coroutineContext.job.cancelAndJoin()
        detector.close()
    }

    override fun getPoseIndices(): List<Int> {
        return listOf(13, 14, 15, 16)
    }

    override fun getHandIndices(): List<Int> {
        return listOf(11, 12)
    }

    /**
     * Returns null without touching the frame when the engine is closing or a scope is cancelled;
     * otherwise the returned Deferred completes with this frame's tracker result, or fails if
     * tracking throws.
     */
    override fun processFrame(
        imageMat: Pool.PoolObject<CVImage>,
        timestamp: Long,
        detectorData: List<InferenceEngine.DetectorData>,
    ): Deferred<InferenceResult>? {
        if (closing.value || !detectorScope.isActive || !trackerScope.isActive) return null

        val start = TimeUtils.getNanoTime()
        // Only the first entry of detectorData is used; with none, a fresh entry carrying just the
        // timestamp lets the engine run its own detection schedule.
        val data: InferenceEngine.DetectorData =
            if (detectorData.isNotEmpty()) detectorData[0] else InferenceEngine.DetectorData(timestamp)

        val frameBitmap: Pool.PoolObject<Bitmap> = Pools.acquireBitmap().apply {
            CVPlatformImageUtils.copyFromBitmap(getValue(), imageMat.getValue())
        }

        /** Process detector part  */
        val runDetectorNow = if (detectorData.isNotEmpty()) {
            data.runPoseDetector
        } else {
            val currentTimestamp = data.timestamp
            if (detectorBusy.value) {
                false
            } else if (boundingBoxManager.getCurrentBoundingBoxData().boundingBoxes.isEmpty()) {
                true
            } else {
                val timeSinceReset = currentTimestamp - lastResetTimestamp
                if (timeSinceReset > 2000000 && resetEnabled) {
                    lastResetTimestamp = currentTimestamp
                    Logger.instance.verbose("DETECTOR_RESET", "time since last reset: $timeSinceReset")
                    true
                } else {
                    false
                }
            }
        }
        // Marking the data records in the result that this frame ran the detector.
        if (runDetectorNow) {
            data.runPoseDetector = true
            detectorBusy.value = true
            // The join keeps frameBitmap and imageMat in use only while processFrame still owns them.
            runBlocking {
                // Because processFrame waits for the join, the tracker queued below reads the
                // boxes this detection just stored. If detection throws, the scope's handler logs
                // it, join still returns, and the frame is tracked with the previous boxes.
                detectorScope.launch {
                    try { runDetector(frameBitmap, imageMat) } finally { detectorBusy.value = false }
                }.join()
            }
        }

        // In microsecond mode this records the frame's age, now minus its timestamp, with
        // nanoseconds divided by 1000; otherwise it records the time since processFrame began.
        if (timestampsInMicros)
            processingTimer.record((TimeUtils.getNanoTime()/1000 - data.timestamp), TimeUnit.MICROSECONDS)
        else
            processingTimer.record(TimeUtils.getNanoTime() - start, TimeUnit.NANOSECONDS)

        // Released by the tracker coroutine once the frame has been processed
        runBlocking(Dispatchers.Default) { mutex.lock() }

        // Tracking runs asynchronously while the mutex is held; runTracker unlocks it whatever the
        // outcome.
        val trackerDeferred = trackerScope.async {
            runTracker(frameBitmap, data)
        }

        // Pacing waits the tracker's average latency minus the average recorded processing time,
        // never less than zero. With a 30 ms tracker average and a 12 ms processing average the
        // call sleeps 18 ms; at 40 ms processing it returns at once.
        val delayTime = getAverageLatency(TimeUnit.MILLISECONDS)
        if (timestampsInMicros && delayTime > 0) {
            val t = max(
                0L,
                (delayTime - processingTimer.average(TimeUnit.MILLISECONDS))
            )
            runBlocking {
                delay(t)
            }
        }

        return trackerDeferred
    }

    /**
     * Replaces the held boxes with the single detection, or with an empty list when nothing is
     * found.
     */
    private fun runDetector(
        bitmapObject: Pool.PoolObject<Bitmap>,
        imageMat: Pool.PoolObject<CVImage>,
    ) {
        val detection = detector.detect(bitmapObject.getValue(), imageMat.getValue())
        if (detection != null) {
            boundingBoxManager.setBoundingBoxes(listOf(detection))
        } else {
            boundingBoxManager.setBoundingBoxes(emptyList())
        }
        if (detection != null) {
            listOf(detection.first)
        }
        detectorBusy.value = false
    }

    /**
     * Wraps one frame's tracking and result building: onTrackerResult releases the bitmap on
     * success, and the mutex is unlocked in every case so the next frame can proceed.
     */
    private fun runTracker(
        bitmapObject: Pool.PoolObject<Bitmap>,
        data: InferenceEngine.DetectorData,
    ): InferenceResult {
        return try {
            onTrackerResult(trackFrame(bitmapObject, data))
        } catch (e: Throwable) {
            // If tracking or result building throws, the pooled bitmap is returned here.
            bitmapObject.release()
            // Rethrowing completes the Deferred exceptionally, so the caller's await sees the
            // failure.
            throw e
        } finally {
            mutex.unlock()
        }
    }

    override fun setInferenceListener(listener: InferenceEngine.InferenceListener?) {
        inferenceListener = listener
    }

    /**
     * The detector's extra flag is true only for TFLITE_BLAZEPOSE_HEAVY_WITH_MOVENET_DETECTOR;
     * extendedBackCamera also makes trackFrame prepend five mask points to the landmarks.
     */
    override fun configure(modelSetup: VisionModelSetup) {
        extendedBackCamera = modelSetup.extendedBackCamera

        if (extendedBackCamera) {
            landmarkModel = LandmarkModel.BLAZE_POSE_EXTENDED_BACK_CAMERA
        }

        detector.configure(modelSetup, (modelSetup.modelName === VisionModelName.TFLITE_BLAZEPOSE_HEAVY_WITH_MOVENET_DETECTOR))
        tracker.configure(modelSetup, ExecutionSide.NONE)
    }

    override fun getHandIndicesList(): List<Int> {
        return listOf(23, 24)
    }

    override fun getAverageLatency(timeUnit: TimeUnit): Long {
        return tracker.getAverageLatency(timeUnit)
    }

    override fun getMaxLatency(timeUnit: TimeUnit): Long {
        return processingTimer.average(timeUnit)
    }

    /**
     * Carries one frame from trackFrame to onTrackerResult; trackerResult is null when no box was
     * available, and bitmapObject stays in use until onTrackerResult releases it.
     */
    class BlazePoseTrackerResult internal constructor(
        val timestamp: Long,
        val trackerResult: TrackerResult?,
        val bitmapObject: Pool.PoolObject<Bitmap>,
        val detectorData: InferenceEngine.DetectorData
    )

    /**
     * Turns a tracked frame into the public result and updates engine state: the pose filter, the
     * last frame timestamp and the box used for the next frame.
     */
    private fun onTrackerResult(result: BlazePoseTrackerResult): InferenceResult {
        val bitmapObject = result.bitmapObject
        val frameSize = RectSize(
            bitmapObject.getValue().bitmapWidth.toFloat(),
            bitmapObject.getValue().bitmapHeight.toFloat()
        )
        val tr: TrackerResult? = result.trackerResult
        var roi: RectSize? = null
        var filteredLandmarks: MutableList<Landmark?>? = null
        val auxLandmarks = tr?.auxLandmarks
        /**
         * Smoothing needs the auxiliary landmarks; the box built from them gives the filter a
         * region of interest in normalized units, and without them no next-frame box is derived.
         */
        if (auxLandmarks != null) {
            val bb: CVBoundingBox = boundingBoxFromLandmarks(auxLandmarks, frameSize)
            roi = RectSize(
                bb.width,
                bb.height
            )
            filteredLandmarks = poseFilter.filter(auxLandmarks, result.timestamp, frameSize, roi)
        }
        /**
         * A negative previous timestamp means the caller left it unset, so the last frame seen by
         * the engine is used.
         */
        if (result.detectorData.previousTimestamp < 0) {
            result.detectorData.previousTimestamp = lastFrameTimestamp
        }

        // There can be an issue with the camera giving us swapped frames
        if (lastFrameTimestamp >= result.timestamp) Logger.instance.debug(
            TAG,
            "BlazePose: Camera frames swapped!!! frame with timestamp " + result.timestamp + " processed after frame with timestamp " + lastFrameTimestamp
        )
        else lastFrameTimestamp = result.timestamp

        val metadata = listOf(
            InferenceMetadata(
                result.detectorData.timestamp,
                result.detectorData.previousTimestamp,
                tr != null,
                worldModel, landmarkModel,
                RectSize(1f, 1f), frameSize, null, roi
            )
        )
        /**
         * The next frame's box is expanded from the first two filtered landmarks, and an empty
         * list is stored when there are none. The timestamp comes from boundingBoxData, which
         * trackFrame fills in whenever the caller left it null.
         */
        val bb: CVBoundingBox? =
            if (filteredLandmarks != null) detector.expandDetection(
                listOf(
                    filteredLandmarks[0],
                    filteredLandmarks[1]
                ),
                bitmapObject.getValue().bitmapWidth,
                bitmapObject.getValue().bitmapHeight
            ) else null
        if (bb != null)
            boundingBoxManager.updateBoundingBoxes(
                result.detectorData.boundingBoxData!!.timestamp,
                listOf(bb)
            )
        else
            boundingBoxManager.updateBoundingBoxes(result.detectorData.boundingBoxData!!.timestamp, emptyList())
        /**
         * Released before the result is built; nothing below reads the bitmap.
         */
        bitmapObject.release()

        /**
         * A non-null tracker result means trackFrame found a box in boundingBoxData, so index 0
         * exists in the else branch.
         */
        val inferenceResult: InferenceResult = if (tr == null) {
            InferenceResult(
                this@BlazePoseEngine,
                result.timestamp,
                null,
                null,
                worldModel,
                landmarkModel,
                null,
                emptyList(),
                listOf(result.detectorData),
                metadata
            )
        } else {
            InferenceResult(
                this@BlazePoseEngine,
                result.timestamp,
                tr.worldLandmarks,
                tr.landmarks,
                worldModel,
                landmarkModel,
                tr.segmentationMask,
                listOf(result.detectorData.boundingBoxData!!.boundingBoxes[0].boundingBox),
                listOf(result.detectorData),
                metadata
            )
        }
        /**
         * Delivery is asynchronous and reads the listener when it runs, so a listener cleared by
         * close is skipped; the same result is also returned to complete the Deferred.
         */
        resultScope.launch {
            inferenceListener?.onInferenceResult(inferenceResult)
        }
        return inferenceResult
    }


    /**
     * Chooses the box to track. Boxes supplied by the caller win, even when empty; otherwise the
     * manager's current boxes are used and stored into data so later steps see the same set. With
     * no box the tracker is not run, and only the first box is tracked.
     */
    private fun trackFrame(
        bitmapObject: Pool.PoolObject<Bitmap>,
        data: InferenceEngine.DetectorData
    ): BlazePoseTrackerResult {
        val timestamp = data.timestamp
        val boundingBoxData = boundingBoxManager.getCurrentBoundingBoxData()

        /** Tracker part */
        val boundingBox: CVBoundingBox? = if (data.boundingBoxData != null) {
            if (!data.boundingBoxData!!.boundingBoxes.isEmpty()) data.boundingBoxData!!.boundingBoxes[0].boundingBox
            else null
        } else {
            val bbs = boundingBoxData.boundingBoxes
            data.boundingBoxData = boundingBoxData
            if (bbs.isEmpty()) null
            else bbs[0].boundingBox
        }
        if (boundingBox == null) {
            return BlazePoseTrackerResult(timestamp, null, bitmapObject, data)
        }

        val trackerResult = tracker.track(bitmapObject.getValue(), listOf(boundingBox))

        val landmarks = trackerResult.landmarks
        // Extended back camera only: finds up to five mask points beside the torso and prepends
        // them to the landmarks, which shifts every tracker landmark index in the result by five.
        if (extendedBackCamera && landmarks != null) {
            val frameSize: RectSize = RectSize(
                bitmapObject.getValue().bitmapWidth.toFloat(),
                bitmapObject.getValue().bitmapHeight.toFloat()
            )
            val maskHeight = frameSize.height.toInt()
            val maskWidth = frameSize.width.toInt()

            val segImage = CVImage(
                maskHeight,
                maskWidth,
                CVPixelFormat.CV_32FC1
            )
            // The two thresholds set only mask values above 0.4 and up to 0.6 to 1: 0.5 becomes 1,
            // while 0.7 is zeroed by the first pass and 0.3 by the second.
            CVImageOps.threshold(
                trackerResult.segmentationMask!!,
                segImage,
                0.6,
                0.0,
                CVThresholdType.THRESH_TOZERO_INV
            )
            CVImageOps.threshold(segImage, segImage, 0.4, 1.0, CVThresholdType.THRESH_BINARY)

            // Pixel coordinates of every foreground pixel of the binary mask
            val foreground = CVImage()
            // The mask is converted to 8-bit before findNonZero, which returns one row per nonzero
            // pixel holding its x and y in pixels, in scan order.
            segImage.mat.convertTo(segImage.mat, CVPixelFormat.CV_8UC1.toCvType(), 1.0, 0.0)
            Core.findNonZero(segImage.mat, foreground.mat)

            // Landmarks 23 and 24 are averaged for hipMid and 11 and 12 for shoulderMid, all in
            // normalized coordinates.
            val hipMid = doubleArrayOf(
                (landmarks[24].x + landmarks[23].x) / 2,
                (landmarks[24].y + landmarks[23].y) / 2
            )
            val shoulderMid = doubleArrayOf(
                (landmarks[12].x + landmarks[11].x) / 2,
                (landmarks[12].y + landmarks[11].y) / 2
            )

            // Normal of the hip-shoulder line in normalized coordinates, facing away from the nearer side
            val direction = if (landmarks[11].z > landmarks[12].z) {
                // The normal turns the hip-to-shoulder vector by a quarter turn and rescales each
                // axis by the frame's aspect ratio. With hipMid (0.5, 0.6), shoulderMid (0.5, 0.4)
                // and a square frame, this branch gives (-0.2, 0).
                doubleArrayOf(
                    (shoulderMid[1] - hipMid[1]) * maskHeight / maskWidth,
                    -(shoulderMid[0] - hipMid[0]) * maskWidth / maskHeight
                )
            } else {
                doubleArrayOf(
                    -(shoulderMid[1] - hipMid[1]) * maskHeight / maskWidth,
                    (shoulderMid[0] - hipMid[0]) * maskWidth / maskHeight
                )
            }

            // Five points evenly spaced from the hip midpoint to the shoulder midpoint
            val anchors = arrayOf(
                hipMid,
                doubleArrayOf((3 * hipMid[0] + shoulderMid[0]) / 4, (3 * hipMid[1] + shoulderMid[1]) / 4),
                doubleArrayOf((shoulderMid[0] + hipMid[0]) / 2, (shoulderMid[1] + hipMid[1]) / 2),
                doubleArrayOf((3 * shoulderMid[0] + hipMid[0]) / 4, (3 * shoulderMid[1] + hipMid[1]) / 4),
                shoulderMid
            )

            // Anchors without a match keep Landmark.INVALID in the output.
            val segptList: Array<Landmark> = Array(5) { Landmark.INVALID }
            val bestScores = DoubleArray(5)
            val bestX = DoubleArray(5)
            val bestY = DoubleArray(5)
            val found = BooleanArray(5)

            // For each anchor, look for a foreground pixel lying along the normal direction
            val pointCount = foreground.mat.rows()
            // Each pixel is compared with every anchor not yet matched. The first pixel whose
            // offset has a cosine above 0.99 to the normal settles that anchor, and the loop stops
            // once all five are settled. A pixel exactly on an anchor gives a zero norm and a NaN
            // cosine, which fails both tests.
            search@ for (row in 0 until pointCount) {
                val x = foreground.mat.get(row, 0)[0] / maskWidth
                val y = foreground.mat.get(row, 0)[1] / maskHeight
                for (k in 0 until 5) {
                    if (found[k]) continue
                    val offset = doubleArrayOf(x - anchors[k][0], y - anchors[k][1])
                    var dot = 0.0
                    for (n in 0 until 2) {
                        dot = offset[n] * direction[n] + dot
                    }
                    var offsetNormSquared = 0.0
                    for (n in 0 until 2) {
                        offsetNormSquared = offset[n] * offset[n] + offsetNormSquared
                    }
                    val offsetNorm = sqrt(offsetNormSquared)
                    var directionNormSquared = 0.0
                    for (n in direction.indices) {
                        directionNormSquared = direction[n] * direction[n] + directionNormSquared
                    }
                    val cosine = dot / (sqrt(directionNormSquared) * offsetNorm)
                    if (cosine > 0.99) {
                        found[k] = true
                        segptList[k] = Landmark(x, y, 0.0, 0.99f, 0.99f)
                        if (found.all { it }) break@search
                    }
                    // Best scores start at 0, so only pixels on the side the normal points to are
                    // remembered for the fallback.
                    if (cosine > bestScores[k]) {
                        bestScores[k] = cosine
                        bestX[k] = x
                        bestY[k] = y
                    }
                }
            }

            // Fall back to the best aligned pixel for anchors without a close match
            for (k in 0 until 5) {
                // A looser cosine above 0.9 is accepted when no pixel passed 0.99.
                if (!found[k] && bestScores[k] > 0.9) {
                    segptList[k] = Landmark(bestX[k], bestY[k], 0.0, 0.99f, 0.99f)
                }
            }

            val landmarkList = ArrayList<Landmark>()
            landmarkList.addAll(segptList)

            // Mask points come first, then the tracker's landmarks; auxLandmarks pass through
            // unchanged, so the filtering in onTrackerResult is unaffected.
            return BlazePoseTrackerResult(
                timestamp,
                TrackerResult(trackerResult.score,
                    trackerResult.worldLandmarks,
                    landmarkList + landmarks,
                    trackerResult.auxLandmarks,
                    trackerResult.segmentationMask),
                bitmapObject,
                data
            )

        }


        return BlazePoseTrackerResult(timestamp, trackerResult, bitmapObject, data)
    }

    companion object {
        private val TAG = BlazePoseEngine::class.simpleName ?: "BlazePoseEngine"

        /**
         * Get a bounding box in normalized image coordinates, positioned at the first auxiliary
         * landmark and sized to twice its distance to the second one
         */
        fun boundingBoxFromLandmarks(
            auxLandmarks: List<Landmark>,
            imageSize: RectSize
        ): CVBoundingBox {
            // Distance is measured in pixels, so the box is square in pixels even in a non-square
            // frame; radius is twice that distance, and x and y are the first landmark's
            // normalized position. For a 200 by 100 frame with landmarks at (0.5, 0.5) and (0.5,
            // 0.7), the distance is 20 pixels, the radius 40, the width 0.2 and the height 0.4.
            val centerX = auxLandmarks[0].x * imageSize.width
            val centerY = auxLandmarks[0].y * imageSize.height
            val scaleX = auxLandmarks[1].x * imageSize.width
            val scaleY = auxLandmarks[1].y * imageSize.height
            val centerDistanceX = scaleX - centerX
            val centerDistanceY = scaleY - centerY
            val radius = sqrt(centerDistanceY * centerDistanceY + centerDistanceX * centerDistanceX) * 2


            val x: Float = (centerX / imageSize.width).toFloat()
            val y: Float = (centerY / imageSize.height).toFloat()
            val width: Float = ((radius / imageSize.width).toFloat())
            val height: Float = ((radius / imageSize.height).toFloat())
            return CVBoundingBox(x, y, width, height, 0f, 0f)
        }
    }
}
