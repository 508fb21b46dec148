/*
 * Opens a camera2 device on its own handler thread, sends frames from an ImageReader through a
 * subclass converter to a listener, and retries opening after failures or disconnects. open()
 * registers a process lifecycle observer and creates the coroutine scope, then calls
 * startCamera(). startCamera() suspends first until the device opens and then until the capture
 * session is configured, and then applies the subclass request. Disconnects, errors and failed
 * starts go through scheduleReopen(), which posts reopenRunnable on the main looper after a delay;
 * the runnable closes and restarts the camera on the IO dispatcher. The flags isReopening, paused
 * and reopenDeferred keep at most one reopen pending and hold it back while the app is in the
 * background.
 */
package com.talratix.sessionmanager.camera

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.talratix.computervisionlib.utils.TimeUtils
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log

/**
 * Subclasses supply the request builder, the ImageReader and the conversion from Image to
 * TimedBitmap; this class owns the lifetime of the device, the session and the threads.
 */
abstract class BaseCameraSource(val context: Context, config: CameraConfiguration) {

    protected val cameraManager by lazy { context.getSystemService(Context.CAMERA_SERVICE) as CameraManager }
    protected val cameraId = config.cameraId
    /**
     * open() creates this scope and cancels any previous one; reopenRunnable launches on it, so a
     * reopen posted before open() does nothing.
     */
    private var scope: CoroutineScope? = null

    internal var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    internal var imageReader: ImageReader? = null

    private var cameraThread: HandlerThread? = null
    private var cameraHandler: Handler? = null
    private var imageThread: HandlerThread? = null

    /**
     * Marked volatile because it is read and written both in device callbacks on the camera
     * handler thread and in code on the main looper.
     */
    @Volatile
    private var isReopening = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Reset to 10 after each successful reopen. Each failed attempt with a CameraAccessException
     * or IllegalArgumentException lowers it by one, and at zero the runnable rethrows instead of
     * retrying.
     */
    private var retriesLeft = MAX_REOPEN_RETRIES

    /**
     * Accessed under synchronized(this) because device callbacks read it on the camera thread.
     */
    private var isClosed = true // false only while the camera is started

    private var paused: Boolean = false
    private var reopenDeferred: Boolean = false

    /**
     * Registered on the process lifecycle in open(). When the app goes to the background it
     * cancels a pending reopen and remembers it; when the app returns to the foreground it
     * schedules the remembered reopen.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            paused = false
            if (reopenDeferred) {
                reopenDeferred = false
                scheduleReopen()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            paused = true
            mainHandler.removeCallbacks(reopenRunnable)
            if (isReopening) {
                // scheduling a reopen to happen when resuming
                reopenDeferred = true
                // Cleared so that the in-progress check does not skip the call to scheduleReopen()
                // in onStart.
                isReopening = false
            }
        }
    }


    protected val cameraOrientation = config.cameraOrientation
    private val reopenDelayMs = 1000L
    /**
     * Posted on the main looper after reopenDelayMs. It runs closeCamera and startCamera on IO,
     * and the flags are updated back on Main.
     */
    private val reopenRunnable = Runnable {
        scope?.launch {
            // closeCamera() sets isClosed, so a reopen posted before an explicit close is dropped
            // here.
            if (isClosed()) {
                Log.i(TAG, "Camera session was closed, aborting reopen attempt")
                isReopening = false
                return@launch
            }

            if (paused) {
                Log.d(TAG, "App is paused, deferring camera reopen until resumed")
                reopenDeferred = true
                isReopening = false
                return@launch
            }

            try {
                withContext(Dispatchers.IO) {
                    closeCamera()
                    startCamera()
                }
                retriesLeft = MAX_REOPEN_RETRIES
                isReopening = false
                Log.i(TAG, "Successfully reopened camera")
            } catch (exc: Exception) {
                // Only these two kinds are retried. startCamera raises CameraAccessException for
                // open errors and disconnects, and IllegalArgumentException when the session fails
                // to configure. Example: ten failures in a row bring retriesLeft from 10 to 0, and
                // the tenth failure is rethrown.
                if (exc is CameraAccessException || exc is IllegalArgumentException) {
                    retriesLeft--
                    Log.w(TAG, "Failed to reopen camera (cameraId: $cameraId, remaining retries: $retriesLeft):\n${exc.stackTraceToString()}")

                    // Cleared before scheduleReopen(), which would otherwise return early as
                    // already in progress.
                    isReopening = false

                    if (retriesLeft <= 0) {
                        throw exc
                    }

                    scheduleReopen()
                } else {
                    isReopening = false
                    throw exc
                }
            }
        }
    }
    protected val frameLimit = 20
    var lastFrameTime: Long = 0

    var listener: CameraSource.Listener? = null

    companion object {
        internal val TAG = BaseCameraSource::class.java.simpleName
        private const val MAX_REOPEN_RETRIES = 10
    }

    abstract fun createRequestBuilder(): CaptureRequest.Builder?
    abstract fun createImageReader(): ImageReader
    abstract fun convertImage(image: Image, imageTakenAt: Long): TimedBitmap

    /**
     * Adds the reader surface as a target and sets the request as repeating on the current
     * session; without a handler or session nothing is submitted. Exceptions from a closed or
     * inaccessible session are logged and the request is dropped.
     */
    fun applyRequest(requestBuilder: CaptureRequest.Builder) {
        imageReader?.surface?.let { requestBuilder.addTarget(it) }
        try {
            cameraHandler?.let { handler ->
                captureSession?.setRepeatingRequest(requestBuilder.build(), null, handler)
            }
        } catch (exc: CameraAccessException) {
            Log.w(TAG, "Exception caught while applying capture request: ${exc.stackTraceToString()}")
        } catch (exc: IllegalStateException) {
            Log.w(TAG, "New capture request to be applied on a closed session - discarded")
        }
    }

    /**
     * isClosed is set first so callbacks that arrive during teardown see the source as closed and
     * schedule no reopen. The threads are stopped last because the session and device callbacks
     * run on cameraHandler.
     */
    internal fun closeCamera() {
        Log.i(TAG, "Closing camera")
        synchronized(this) { isClosed = true }
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        imageReader?.close()
        imageReader = null
        stopThreads()
    }

    internal fun isClosed(): Boolean = synchronized(this) { isClosed }
    /**
     * Called from device callbacks on the camera thread, and from the lifecycle observer and the
     * runnable on the main thread.
     */
    protected fun scheduleReopen() {
        if (isReopening) {
            Log.d(TAG, "Camera reopening already in progress, skipping")
            return
        }
        if (paused) {
            Log.d(TAG, "App is paused, deferring camera reopen until resumed")
            reopenDeferred = true
            return
        }
        Log.i(TAG, "Attempting to reopen camera")
        isReopening = true
        // Removing the callback before posting keeps a single pending reopenRunnable.
        mainHandler.removeCallbacks(reopenRunnable)
        mainHandler.postDelayed(reopenRunnable, reopenDelayMs)
    }

    protected suspend fun startCamera() {
        Log.i(TAG, "Starting camera")
        // Marked open before anything else so that a disconnect or error after opening schedules a
        // reopen instead of being ignored.
        synchronized(this) { isClosed = false }
        val start = TimeUtils.getNanoTime() / 1000

        // Joins threads left by an earlier startCamera(), so each start runs one camera thread and
        // at most one image thread.
        stopThreads() // failsave

        cameraThread =
            HandlerThread("CV-Camera").apply { start() }
                .also { cameraHandler = Handler(it.looper) }

        // The image thread exists only if a listener is set at start, and the image listener below
        // is attached under the same check. A listener set later has no effect until the next
        // start.
        if (listener != null) {
            imageThread = HandlerThread("CV-Image/Pre").apply { start() }
        }

        Log.i(TAG, "Opening camera $cameraId")
        // Suspends until onOpened. Failures and disconnects reported before that resume with a
        // CameraAccessException, which open() and the reopen runnable treat as retryable.
        cameraDevice = suspendCancellableCoroutine { cont ->
            cameraManager.openCamera(cameraId, object : CameraDevice.StateCallback() {
                override fun onOpened(device: CameraDevice) = cont.resume(device)

                override fun onDisconnected(device: CameraDevice) {
                    if (cont.isActive) {
                        // Disconnected while openCamera is still pending: the start fails.
                        device.close()
                        cont.resumeWithException(
                            CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED, "Camera disconnected")
                        )
                        return
                    }
                    // After a successful open, a disconnect is ignored once closeCamera() has run;
                    // otherwise a reopen would bring back a camera that was shut down.
                    if (isClosed()) {
                        Log.i(TAG, "Camera $cameraId disconnected after session closed, ignoring")
                        return
                    }
                    Log.w(
                        TAG,
                        "Camera $cameraId disconnected. Will attempt to reopen it every $reopenDelayMs milliseconds"
                    )
                    if (!isReopening) {
                        scheduleReopen()
                    } else {
                        Log.d(TAG, "Camera reopening already in progress, skipping")
                    }
                }

                override fun onError(device: CameraDevice, error: Int) {
                    Log.e(TAG, "Camera ${cameraId}/${device.id} error: $error")

                    if (cont.isActive) {
                        device.close()
                        // Maps StateCallback error codes to the matching CameraAccessException
                        // reasons. For example, ERROR_CAMERA_IN_USE becomes CAMERA_IN_USE, and any
                        // unlisted code becomes CAMERA_ERROR.
                        val reason = when (error) {
                            ERROR_CAMERA_IN_USE -> CameraAccessException.CAMERA_IN_USE
                            ERROR_MAX_CAMERAS_IN_USE -> CameraAccessException.MAX_CAMERAS_IN_USE
                            ERROR_CAMERA_DISABLED -> CameraAccessException.CAMERA_DISABLED
                            else -> CameraAccessException.CAMERA_ERROR
                        }
                        cont.resumeWithException(CameraAccessException(reason, "Camera error: $error"))
                    } else if (!isClosed()) {
                        if (!isReopening) {
                            scheduleReopen()
                        } else {
                            Log.d(TAG, "Camera reopening already in progress, skipping")
                        }
                    }

                }
            }, cameraHandler)
        }

        imageReader = createImageReader().apply {
            if (listener != null) {
                setOnImageAvailableListener(
                    ImageReader.OnImageAvailableListener { reader ->
                        val image = reader.acquireLatestImage() ?: return@OnImageAvailableListener
                        try {
                            listener?.onFrame(convertImage(image, image.timestamp))
                        } finally {
                            // Closing in finally returns the buffer to the reader even if the
                            // conversion or the listener throws, so the reader does not run out of
                            // images.
                            image.close()
                        }
                    },
                    Handler(imageThread!!.looper)
                )
            }
        }

        // Creates list of Surfaces where the camera will output frames
        val targets = listOf(imageReader?.surface ?: return)

        Log.i(TAG, "Creating capture session")
        // Suspends until the session is configured. A failed configuration resumes with
        // IllegalArgumentException, which callers count as a retryable failure.
        captureSession = suspendCancellableCoroutine { cont ->
            cameraDevice?.createCaptureSession(
                targets,
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) = cont.resume(session)

                    override fun onConfigureFailed(session: CameraCaptureSession) =
                        cont.resumeWithException(IllegalArgumentException("Session error"))
                },
                cameraHandler
            )
        }

        // A null builder leaves the session open with no repeating request, so no frames arrive
        // until applyRequest is called.
        val captureRequest = createRequestBuilder()
        if (captureRequest != null) {
            applyRequest(captureRequest)
        }
    }

    /**
     * quitSafely lets already-queued messages run before the looper stops. Both threads are asked
     * to quit before either is joined. An interrupt during a join leaves the remaining fields set.
     */
    protected fun stopThreads() {
        cameraThread?.quitSafely()
        imageThread?.quitSafely()
        try {
            cameraThread?.join()
            cameraThread = null
            cameraHandler?.removeCallbacksAndMessages(null)
            cameraHandler = null

            imageThread?.join()
            imageThread = null
        } catch (exc: InterruptedException) {
            Log.w(TAG, exc.message.toString())
        }
    }

    /**
     * Each call cancels and replaces the previous scope. Start failures of the two retryable kinds
     * are logged and passed to scheduleReopen instead of thrown, so open() returns normally while
     * retries continue.
     */
    open suspend fun open() {
        Log.i(TAG, "Initializing camera")
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        scope?.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        try {
            startCamera()
        } catch (exc: Exception) {
            when (exc) {
                is CameraAccessException, is IllegalArgumentException -> {
                    Log.w(TAG, "Could not start camera (${cameraId}/${cameraDevice?.id}). Will attempt again every $reopenDelayMs milliseconds.\n${exc.stackTraceToString()}")
                    scheduleReopen()
                }
                else -> throw exc
            }
        }
    }
}
