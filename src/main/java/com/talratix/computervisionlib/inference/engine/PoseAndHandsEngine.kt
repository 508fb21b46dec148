package com.talratix.computervisionlib.inference.engine

import com.alnotor.collections.TimeUnit
import com.talratix.computervisionlib.cv.CVBoundingBox
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.inference.InferenceDelegate
import com.talratix.computervisionlib.inference.InferenceEngine
import com.talratix.computervisionlib.inference.InferenceResult
import com.talratix.computervisionlib.inference.PoseInferenceEngine
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.pooling.Pool
import com.talratix.computervisionlib.utils.TimeUtils
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pt.pelranor.algorithmsvision.log.Logger
import pt.pelranor.algorithmsvision.vision.InferenceMetadata
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import kotlin.math.max

internal class PoseAndHandsEngine(private val poseEngine: PoseInferenceEngine) : InferenceEngine, InferenceEngine.InferenceListener {

    companion object {
        private val logTag = PoseAndHandsEngine::class.simpleName ?: "PoseAndHandsEngine"

        /**
         * Called once both halves of a frame have arrived. The output list is ordered pose
         * landmarks, then left-hand slots, then right-hand slots, so the side this hand engine
         * does not cover is padded with 21 invalid entries.
         */
        private fun mergeResults(poseAndHandsEngine: PoseAndHandsEngine, handResult: InferenceResult, poseResult: InferenceResult) {

            val handEngine = poseAndHandsEngine.handEngine

            val dd = ArrayList<InferenceEngine.DetectorData>()
            val detectorData = poseResult.detectorData
            val poseRawBoundingBox = poseResult.previousLandmarks
            dd.addAll(detectorData)

            val handRawBoundingBox = handResult.previousLandmarks
            val handDetectorData = handResult.detectorData
            dd.addAll(handDetectorData)

            // verify camera frame ordering is not swapped
            val lastFrameTimestamp = poseAndHandsEngine.lastFrameTimestamp
            // A frame that is out of order is only logged, never dropped, and lastFrameTimestamp
            // keeps the newer value.
            if (lastFrameTimestamp < handResult.timestamp)
            {
                poseAndHandsEngine.lastFrameTimestamp = handResult.timestamp
            }
            else {
                Logger.instance.error(logTag, "PoseAndHands:  Camera frames swapped!!! frame with timestamp ${handResult.timestamp} processed after frame with timestamp $lastFrameTimestamp")
            }

            // prev is read before lastResult is replaced, so the fallbacks below see the previous
            // hand result. lastResult only moves forward when this frame has hand
            // previousLandmarks.
            val prev = poseAndHandsEngine.lastResult
            if (handRawBoundingBox != null) {
                poseAndHandsEngine.lastResult = handResult
            }

            val metrics = ArrayList<InferenceMetadata>()
            metrics.addAll(poseResult.metadata)
            metrics.addAll(handResult.metadata)

            // combine rawLandmarks
            val rawLandmarks = ArrayList<Landmark>()

            // combine landmarks
            val worldLandmarks = ArrayList<Landmark>()

            // check if there are pose landmarks
            val poseRawLandmarks = poseResult.landmarks
            // With allowMissingPose, the pose slots are filled with ORIGIN, one per pose camera
            // model landmark, so hand indices keep their positions. Otherwise a result with null
            // landmarks, no image and no bounding boxes is delivered and the hand data is
            // discarded.
            if (poseRawBoundingBox == null || poseRawLandmarks == null) {
                // Throws if configure was given a setup with a null fallbackSetup.
                if (poseAndHandsEngine.modelSetup.fallbackSetup!!.allowMissingPose) {
                    for (ignored in poseResult.cameraLandmarkModel.landmarks) {
                        // zero pose landmarks
                        rawLandmarks.add(Landmark.ORIGIN)
                        worldLandmarks.add(Landmark.ORIGIN)
                    }
                } else {
                    // deliver a result without landmarks
                    val inferenceResult = InferenceResult(poseAndHandsEngine, handResult.timestamp, null, null, poseAndHandsEngine.worldLandmarkModel, poseAndHandsEngine.cameraLandmarkModel, null, emptyList(), dd, metrics)
                    poseAndHandsEngine.listener?.onResult(inferenceResult)
                    return
                }
            } else {
                rawLandmarks.addAll(poseRawLandmarks)
                worldLandmarks.addAll(poseRawBoundingBox)
            }

            // insert invalid keypoints ahead of the hand keypoints for the right-hand model
            if (handEngine.landmarkCameraModel == LandmarkModel.RIGHT_HAND_CAMERA) {
                // These 21 invalid entries go before the hand block so that right-hand data lands
                // after the left-hand slots.
                val invalidKeypoints = List(21) { Landmark.INVALID }
                rawLandmarks.addAll(invalidKeypoints)
                worldLandmarks.addAll(invalidKeypoints)
            }

            // add hand keypoints
            if (handRawBoundingBox != null) {
                worldLandmarks.addAll(handRawBoundingBox)
            } else {
                // check if there is previous occurrence of hand keypoints
                if (prev != null && handResult.timestamp - prev.timestamp <= 500_000) {
                    worldLandmarks.addAll(prev.previousLandmarks!!.map { Landmark(it.x, it.y, it.z, 0f, 0f) })
                } else {
                    worldLandmarks.addAll(List(handEngine.landmarkCameraModel.landmarks.size) { Landmark.ORIGIN })
                }
            }

            // add hand keypoints
            val handLandmarks = handResult.landmarks
            if (handLandmarks != null) {
                rawLandmarks.addAll(handLandmarks)
            } else {
                // check if there is previous occurrence of hand keypoints
                if (prev?.landmarks != null && handResult.timestamp - prev.timestamp <= 500_000) {
                    rawLandmarks.addAll(prev.landmarks.map { Landmark(it.x, it.y, it.z, 0f, 0f) })
                } else {
                    rawLandmarks.addAll(List(handEngine.landmarkWorldModel.landmarks.size) { Landmark.ORIGIN })
                }
            }

            // insert invalid keypoints after the hand keypoints for the left-hand model
            if (handEngine.landmarkCameraModel == LandmarkModel.LEFT_HAND_CAMERA) {
                // These 21 invalid entries go after the hand block so the left-hand data keeps
                // the earlier slots.
                val invalidKeypoints = List(21) { Landmark.INVALID }
                rawLandmarks.addAll(invalidKeypoints)
                worldLandmarks.addAll(invalidKeypoints)
            }

            // combine boundingBoxes
            val boundingBoxes = ArrayList<CVBoundingBox>()
            boundingBoxes.addAll(poseResult.boundingBoxes)
            boundingBoxes.addAll(handResult.boundingBoxes)

            val inferenceResult = InferenceResult(
                poseAndHandsEngine,
                handResult.timestamp,
                rawLandmarks,
                worldLandmarks,
                poseAndHandsEngine.worldLandmarkModel,
                poseAndHandsEngine.cameraLandmarkModel,
                poseResult.image,
                boundingBoxes,
                dd,
                metrics
            )
            poseAndHandsEngine.listener?.onResult(inferenceResult)
        }
    }

    private lateinit var modelSetup: VisionModelSetup

    /**
     * Always throws. Consumers of this engine get cameraLandmarkModel and worldLandmarkModel
     * through the results instead.
     */
    override val landmarkModel: LandmarkModel
        get() = throw NullPointerException()

    private var listener: InferenceEngine.InferenceListener? = null
    private val handEngine = HandEngine(false)

    /**
     * SupervisorJob keeps one failing merge from cancelling the other pending merges, and the
     * handler logs the failure instead of crashing.
     */
    private val scope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            Logger.instance.error(logTag, "Unhandled exception in inference coroutine: ${throwable.message}")
        }
    )

    private val pendingPoseResults = ArrayList<InferenceResult>()
    private val pendingHandResults = ArrayList<InferenceResult>()
    private val mergeMutex = Mutex()

    private var lastResult: InferenceResult? = null

    private var lastFrameTimestamp: Long = -1L

    private val closed = atomic(false)

    private val cameraLandmarkModel = if (poseEngine.landmarkModel == LandmarkModel.MOVENET_CAMERA) {
        LandmarkModel.MOVENET_HANDS_CAMERA
    } else {
        LandmarkModel.MEDIAPIPE_POSE_HANDS_CAMERA
    }

    private val worldLandmarkModel = if (poseEngine.landmarkModel == LandmarkModel.MOVENET_CAMERA) {
        LandmarkModel.MOVENET_HANDS_WORLD
    } else {
        LandmarkModel.MEDIAPIPE_POSE_HANDS_WORLD
    }

    /**
     * The sub-engines are closed first and closed is set, so infer returns null from then on.
     * Queued merges then get 500 ms to finish before the scope is cancelled.
     */
    override suspend fun close() {
        poseEngine.close()
        handEngine.close()

        closed.value = true

        // Give in-flight work a short chance to complete, then force-stop.
        val finished = withTimeoutOrNull(500) {
            scope.coroutineContext.job.children.forEach { it.join() }
        }

        if (finished == null) {
            Logger.instance.warning(logTag, "close() timed out waiting for in-flight work")
        }

        scope.coroutineContext.job.cancelAndJoin()
    }

    /**
     * Always returns null, and results arrive only through the listener. A non-empty detectorData
     * needs at least two entries: index 0 for pose and index 1 for hand.
     */
    override fun infer(
        imageMat: Pool.PoolObject<CVImage>,
        timestamp: Long,
        detectorData: List<InferenceEngine.DetectorData>
    ): Deferred<InferenceResult>? {

        if (closed.value || !scope.isActive) return null

        // Result is in milliseconds.
        val latency = (TimeUtils.getNanoTime() / 1_000 - timestamp) / 1_000L

        if (detectorData.isNotEmpty()) {
            poseEngine.infer(imageMat, timestamp, listOf(detectorData[0]))
            handEngine.infer(imageMat, timestamp, listOf(detectorData[1]))
        } else {
            poseEngine.infer(imageMat, timestamp, detectorData)
            handEngine.infer(imageMat, timestamp, detectorData)
        }

        val avgPoseLatency = poseEngine.getAverageLatency(TimeUnit.MILLISECONDS)
        val maxPoseLatency = poseEngine.getMaxLatency(TimeUnit.MILLISECONDS)
        val maxHandLatency = handEngine.getMaxLatency(TimeUnit.MILLISECONDS)
        if (avgPoseLatency > 0L && maxPoseLatency > 0L && maxHandLatency > 0L) {
            // Example: avg pose 40 ms, max pose 10 ms, max hand 15 ms, frame latency 5 ms gives a
            // 10 ms delay. A negative value clamps to 0. runBlocking holds the calling thread for
            // this time.
            val latencyCorrection = max(0L, avgPoseLatency - maxPoseLatency - maxHandLatency - latency)
            runBlocking {
                delay(latencyCorrection)
            }
        }

        return null
    }

    override fun setInferenceListener(inferenceListener: InferenceEngine.InferenceListener?) {
        listener = inferenceListener
    }

    /**
     * Must run before any result is merged, because mergeResults reads modelSetup.fallbackSetup.
     */
    override fun configure(modelSetup: VisionModelSetup) {
        this.modelSetup = modelSetup
        poseEngine.configure(modelSetup)
        poseEngine.setInferenceListener(this@PoseAndHandsEngine)

        // The hand engine runs on the CPU with MoveNet and on the GPU otherwise.
        val handsDelegate = if (poseEngine.landmarkModel == LandmarkModel.MOVENET_CAMERA) {
            InferenceDelegate.CPU
        } else {
            InferenceDelegate.GPU
        }
        // load hand models

        handEngine.loadModels(modelSetup.fallbackSetup!!, handsDelegate)
        handEngine.setInferenceListener(this@PoseAndHandsEngine)
        handEngine.setUsePoseInput(true)
        handEngine.palmDetector.setImageSizeFlag(true)
    }



    /**
     * Pose and hand results for a frame arrive separately and are paired by exact timestamp.
     * Whichever arrives first waits in its pending list.
     */
    override fun onResult(result: InferenceResult) {

        scope.launch {
            mergeMutex.withLock {

            val timestamp = result.timestamp

            if (result.engine == handEngine) {
                // the result contains landmarks from the hand inference
                // determine if the pose landmark (whole-body) was already processed
                val poseResult = pendingPoseResults.firstOrNull { it.timestamp == timestamp }
                if (poseResult != null) {
                    // if the result of the pose inference has arrived, then remove it from the pending
                    // results list and merge the pose result with the hand result. Then, deliver the
                    // merged results.
                    pendingPoseResults.remove(poseResult)
                    mergeResults(this@PoseAndHandsEngine, result, poseResult)
                } else {
                    // the result of the pose inference has not arrived, so add the hand result to the pending results
                    // list.
                    pendingHandResults.add(result)
                }
            } else {
                // the result contains landmarks from the pose inference

                // extract the selected pose landmarks and feed them to the hand inference engine
                val filteredWorldLandmarks = ArrayList<Landmark>()
                // The selected pose landmarks are passed to the hand engine in the order pose,
                // hand, auxiliary indices. If there are no previousLandmarks, an empty list is
                // passed.
                val inputLandmarks = result.previousLandmarks
                if (inputLandmarks != null) {
                    for (i in poseEngine.poseIndices) {
                        filteredWorldLandmarks.add(inputLandmarks[i])
                    }
                    for (i in poseEngine.handIndices) {
                        filteredWorldLandmarks.add(inputLandmarks[i])
                    }
                    for (i in poseEngine.auxiliaryIndices) {
                        filteredWorldLandmarks.add(inputLandmarks[i])
                    }
                }
                handEngine.updatePoseLandmarks(filteredWorldLandmarks)

                // determine if the hand landmark (hand-only) was already processed
                val handResult = pendingHandResults.firstOrNull { it.timestamp == timestamp }
                if (handResult != null) {
                    // if the result of the hand inference has arrived, then remove it from the pending
                    // results list and merge the hand result with the pose result. Then, deliver the
                    // merged results.
                    pendingHandResults.remove(handResult)
                    mergeResults(this@PoseAndHandsEngine, handResult, result)
                } else {
                    // the result of the hand inference has not arrived, so add the pose result to the pending results
                    // list.
                    pendingPoseResults.add(result)
                }
            }

            // remove stale frames
            pendingHandResults.removeAll {
                // Any pending entry older than the current result is dropped. A half whose partner
                // arrives after a newer frame is therefore never merged.
                result.timestamp > it.timestamp
            }
            pendingPoseResults.removeAll {
                result.timestamp > it.timestamp
            }
            }
        }
    }
}
