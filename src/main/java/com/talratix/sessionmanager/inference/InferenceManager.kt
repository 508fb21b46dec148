/*
 * Runs pose inference on live camera frames and routes each result to a publisher and to drawing.
 * start() installs a camera listener that queues every frame in pendingBitmaps and passes it to
 * the current InferenceEngine, while prepareEngine() swaps engines in call order on its own
 * executor. ResultListener matches each result to its queued frame by timestamp, publishes
 * detections or landmarks through the ICVInferenceManager, and hands the frame to VisionUpdateTask
 * on the ordered visualization executor. release() stops that executor, closes the engine and
 * frees every frame still queued.
 */
package com.talratix.sessionmanager.inference

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.SensorManager
import android.util.Log
import android.view.OrientationEventListener
import com.talratix.computervisionlib.cv.CVBoundingBox
import com.talratix.computervisionlib.inference.InferenceEngine
import com.talratix.computervisionlib.inference.InferenceResult
import com.talratix.computervisionlib.parameters.SourceVisionModel
import com.talratix.computervisionlib.parameters.VisionModelSetup
import com.talratix.computervisionlib.utils.FPSCounter
import com.talratix.computervisionlib.utils.LatencyCounter
import com.talratix.computervisionlib.utils.TimeUtils
import com.talratix.sessionmanager.camera.BaseCameraSource
import com.talratix.sessionmanager.camera.CameraSource
import com.talratix.sessionmanager.camera.CameraView
import com.talratix.sessionmanager.camera.TimedBitmap
import com.talratix.sessionmanager.visualization.AnimationParametersProcessor
import com.talratix.sessionmanager.visualization.VisualComponentUpdater
import app.vision.overlay.VisionUpdateTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pt.pelranor.algorithmsvision.Algorithms
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkModel
import pt.pelranor.algorithmsvision.vision.VisionMetadata
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock

/**
 * Camera callbacks, engine results, the prepare executor and callers of start() and release() all
 * reach this object, so stateLock guards active and released, and resultLock guards the frame
 * queue.
 */
class InferenceManager(
    private val context: Context,
    internal val cameraView: CameraView,
) {
    internal val listeners = mutableListOf<VisualComponentUpdater>()
    /**
     * SupervisorJob keeps a failing engine close() or prepare() from cancelling the scope or the
     * other coroutines launched on it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun addListener(listener: VisualComponentUpdater) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Taken by start() when it sets active and by release() around its whole teardown, so the
     * once-only check in release() is decided atomically.
     */
    private val stateLock = Any()

    /** Guards [isInitialized] against a concurrent start or release. */
    val lock: Any get() = stateLock

    /** Whether inference was started (and not released). */
    val isInitialized: Boolean get() = active
    /**
     * Once release() shuts it down, submit() returns null and further drawing tasks do not run.
     */
    private val visualizationExecutor = OrderedThreadedExecutor("CV-Visualization")
    /**
     * Single-threaded, and fed from the synchronized prepareEngine, so engine swaps run one after
     * another in call order.
     */
    private val prepareExecutor = OrderedThreadedExecutor("prepareEngine")
    /**
     * Assigned on the prepare thread, so it stays null until the first prepare task runs; frames
     * arriving before then are released unprocessed.
     */
    private var engine: InferenceEngine? = null

    private var orientationListener: OrientationEventListener? = null

    internal val fpsCounter = FPSCounter()
    internal val latencyCounter = LatencyCounter()
    private var boundingBoxes: List<CVBoundingBox>? = null

    /**
     * Compared with equals to skip repeated preparation; also read by getLandmarkModel and
     * start().
     */
    private var currentSetup: VisionModelSetup? = null
    /**
     * Frames handed to the engine, in arrival order, that still wait for their result.
     */
    private val pendingBitmaps = LinkedBlockingQueue<TimedBitmap>()
    private val resultLock = Any()
    private var active = false
    /**
     * Never reset, so release() tears down at most once per instance.
     */
    private var released = false
    /**
     * A MOVENET source gives MOVENET_CAMERA; any other source, or no setup yet, gives
     * BLAZE_POSE_CAMERA.
     */
    fun getLandmarkModel() = if (currentSetup?.modelName?.sourceModel == SourceVisionModel.MOVENET) LandmarkModel.MOVENET_CAMERA else LandmarkModel.BLAZE_POSE_CAMERA
    /**
     * Synchronized on this instance so concurrent calls cannot interleave the setup check, the
     * config writes and the executor submission; the engine swap itself happens later on
     * prepareExecutor.
     */
    @Synchronized
    fun prepareEngine(setup: VisionModelSetup) {
        Log.i(TAG, "prepareEngine: $setup")

        // An equal setup changes nothing, not even camera settings; start() re-applies those
        // itself.
        if (setup == currentSetup) return
        currentSetup = setup

        // Writes the model asset ids into the shared algorithms configuration before the new
        // engine is created.
        applyModelConfigs(setup)

        val cameraSource = cameraView.cameraSource
        if (cameraSource != null) {
            val zoomRatio = setup.zoomRatio
            Log.i(BaseCameraSource.TAG, "Setting zoom ratio to $zoomRatio")
            // A null request builder skips the camera update.
            cameraSource.createRequestBuilder()?.let {
                cameraSource.applyRequest(it)
            }
        }
        // Landscape lets the activity follow the sensor between both landscape orientations and
        // turns on display rotation for the source; otherwise portrait is locked.
        cameraView.cameraSource?.let { source ->
            val landscape = setup.landscape
            (source.context as? Activity)?.requestedOrientation =
                if (landscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            source.displayRotationEnabled = landscape
        }
        // Silences the old engine so its in-flight results reach no ResultListener; their queued
        // frames are freed once a newer result arrives, or by release().
        engine?.setInferenceListener { }
        // The task closes whichever engine is current when it runs, not when it was submitted;
        // close() and prepare() run as coroutines, so frame callbacks can see the new engine
        // before prepare() has finished.
        prepareExecutor.submit({
            engine?.let { previousEngine ->
                scope.launch { previousEngine.close() }
            }
            InferenceEngine.createEngine(setup).also { inferenceEngine ->
                inferenceEngine.setInferenceListener(ResultListener(this))
                engine = inferenceEngine
                scope.launch { inferenceEngine.prepare() }
            }
        }, { })
    }

    /**
     * Teardown has three steps: stop the visualization executor, wait briefly for queued drawing
     * work, then, only on the first call, close the engine and free frames.
     */
    fun release() {
        Log.i(TAG, "release inference manager $this")
        // Shutting down under the executor's own lock means no submit() can pass its shutdown
        // check and then have its task rejected.
        visualizationExecutor.run {
            lock.withLock {
                primaryExecutor.shutdown()
                secondaryExecutor.shutdown()
            }
        }
        // Both waits share one 500 ms budget: if the primary thread needs 120 ms, the secondary
        // gets at most 380 ms; if the primary uses all 500, the secondary is not waited on.
        val timeout = 500L
        val unit = TimeUnit.MILLISECONDS
        visualizationExecutor.run {
            lock.withLock {
                if (!isTerminated()) {
                    val start = TimeUtils.getNanoTime()
                    primaryExecutor.awaitTermination(timeout, unit)
                    val unitSpent = unit.convert(TimeUtils.getNanoTime() - start, TimeUnit.NANOSECONDS)
                    if (unitSpent < timeout) {
                        secondaryExecutor.awaitTermination(timeout - unitSpent, unit)
                    }
                    isTerminated()
                }
            }
        }
        synchronized(stateLock) {
            // A second call returns here; repeating the executor steps above on already shut-down
            // executors has no further effect.
            if (released) return
            active = false
            released = true
            // Closed asynchronously, so release() returns without waiting for the engine.
            scope.launch {
                engine?.close()
            }
            cameraView.attachFrameListener()
            cvInferenceManager = null
            orientationListener?.disable()
            Log.i(TAG, "stopRecording")
            orientationListener = null
            // Holding resultLock keeps an in-flight result from taking a frame that is being
            // released here.
            synchronized(resultLock) {
                pendingBitmaps.forEach {
                    it.pooledImage.release()
                }
                pendingBitmaps.clear()
            }
        }

    }

    private var cvInferenceManager: ICVInferenceManager? = null


    /**
     * The view must already have a camera source, or the !! below throws after prepareEngine has
     * already run.
     */
    fun start(
        cvInferenceManager: ICVInferenceManager,
        setup: VisionModelSetup
    ) {
        this.cvInferenceManager = cvInferenceManager
        // The listener only checks for a camera source; it is enabled only when the device can
        // report orientation.
        orientationListener = object: OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(orientation: Int) {
                // Orientation changes are not applied to the camera source
                cameraView.cameraSource ?: return
            }
        }
        if (orientationListener?.canDetectOrientation() == true) {
            orientationListener?.enable()
        }
        else {
            orientationListener?.disable()
        }
        prepareEngine(setup)
        val cameraSource = cameraView.cameraSource!!
        // Each camera frame waits in pendingBitmaps while the engine infers on it; its result
        // draws it (VisionUpdateTask). release() hands the frames back to the view.
        cameraSource.listener = CameraSource.Listener { frame ->
            val currentEngine = engine
            if (currentEngine == null) {
                frame.pooledImage.release()
            } else {
                // Queued before infer() so a result delivered at once can already find its frame.
                pendingBitmaps.add(frame)
                currentEngine.infer(frame.pooledImage, frame.timestamp, listOf(InferenceEngine.DetectorData(frame.timestamp)))
            }
        }

        // Applies camera settings even when prepareEngine returned early for an unchanged setup.
        val activeSetup = currentSetup


        if (activeSetup != null) {
            val zoomRatio = activeSetup.zoomRatio
            Log.i(BaseCameraSource.TAG, "Setting zoom ratio to $zoomRatio")
            cameraSource.createRequestBuilder()?.let {
                cameraSource.applyRequest(it)
            }
            val landscape = activeSetup.landscape
            (cameraSource.context as? Activity)?.requestedOrientation =
                if (landscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            cameraSource.displayRotationEnabled = landscape
        }

        // Repeated starts do not duplicate AnimationParametersProcessor in listeners, since
        // addListener skips entries already present.
        addListener(AnimationParametersProcessor)
        Algorithms.LIB.getInstance().exerciseManager?.addListener(AnimationParametersProcessor)
        // active becomes true only after the engine is scheduled and the camera listener is
        // installed.
        synchronized(stateLock) {
            active = true
        }
    }

    private class ResultListener(
        private val manager: InferenceManager
    ) : InferenceEngine.InferenceListener {
        override fun onInferenceResult(result: InferenceResult) {
            // Example: queued 10, 20, 30 and a result for 20 releases frame 10, takes frame 20 for
            // drawing and leaves 30; a result for 25 releases 10 and 20 and publishes nothing.
            synchronized(manager.resultLock) {
                val bitmap = manager.pendingBitmaps.find { it.timestamp == result.timestamp }
                manager.pendingBitmaps.filter { it.timestamp < result.timestamp }.forEach {
                    it.pooledImage.release()
                }
                // The matched frame leaves the queue without being released here; it goes on to
                // VisionUpdateTask.
                manager.pendingBitmaps.removeIf { it.timestamp <= result.timestamp }
                if (bitmap != null) {
                    // Counters that have no smoothed value yet are reported as 0.0.
                    val metadata = VisionMetadata(
                        linkedMapOf(
                            VisionMetadata.Tag.FPS to (manager.fpsCounter.smoothedValue ?: 0.0),
                            VisionMetadata.Tag.LATENCY to (manager.latencyCounter.smoothedValue ?: 0.0)
                        )
                    )
                    // Without previous landmarks only detections are published; the view's aspect
                    // ratio, or 1.0 without one, fills both ratio arguments.
                    if (result.previousLandmarks == null) {
                        manager.cvInferenceManager?.publishDetections(result.timestamp, result.metadata, manager.cameraView.getAspectRatio()?.toDouble() ?: 1.0, manager.cameraView.getAspectRatio()?.toDouble() ?: 1.0, metadata)
                    }
                    else {

                        // Camera landmarks get y divided by the view's aspect ratio; without a
                        // ratio they pass unscaled.
                        val cameraLandmarks = manager.cameraView.getAspectRatio()?.let {
                            scaleLandmarks(result.previousLandmarks!!, it.toDouble())
                        } ?: result.previousLandmarks!!

                        // Fall back to the camera landmarks when there are no valid world landmarks
                        val worldLandmarks = if (result.landmarks == null || result.landmarks?.lastOrNull() == Landmark.INVALID
                        ) {
                            cameraLandmarks
                        } else {
                            result.landmarks
                        }
                        // If both model keys are equal, the camera entry replaces the world entry.
                        val mappedResult = hashMapOf(
                            result.worldLandmarkModel to worldLandmarks,
                            result.cameraLandmarkModel to cameraLandmarks,
                        )
                        manager.cvInferenceManager?.publishInference(result.timestamp, mappedResult, result.metadata, manager.cameraView.getAspectRatio()?.toDouble() ?: 1.0, manager.cameraView.getAspectRatio()?.toDouble() ?: 1.0, metadata)
                    }
                    // The frame carries the unscaled previous landmarks, not the scaled ones.
                    bitmap.landmarks = result.previousLandmarks
                    val cameraSource = manager.cameraView.cameraSource
                    if (cameraSource != null) {
                        synchronized(cameraSource) {
                            if (cameraSource.isClosed()) {
                            }
                        }
                    }
                    manager.boundingBoxes = result.boundingBoxes
                    // If the executor is already shut down, submit() returns null and this task
                    // does not run.
                    manager.visualizationExecutor.submit(
                        VisionUpdateTask(
                            manager = manager,
                            bitmap = bitmap,
                            metadata = metadata,
                            result = result,
                            prepareCallback = this@ResultListener,
                        ),
                        { }
                    )
                }
            }
        }
    }

    companion object {
        val TAG = InferenceManager::class.simpleName
    }
}
