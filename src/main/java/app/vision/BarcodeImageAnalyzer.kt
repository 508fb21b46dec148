/*
 * Throttles camera frames to one analysis per second and converts each accepted frame into a
 * scanner input. The input is submitted to a barcode scanner client built for that frame. JPEG
 * frames are decoded to a bitmap and rotated, while YUV frames are wrapped with their rotation.
 * The resulting task is chained through a continuation and its success goes to a callback bound to
 * this analyzer. Failure and completion listeners close the image proxy. lastAnalysisTime is the
 * only state changed between frames.
 */
package app.vision

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import android.os.SystemClock
import androidx.camera.core.H_2
import androidx.camera.core.r0_2
import app.callbacks.BoundCallback
import app.garteza.CallbackDispatcher
import app.scanner.config.ScanOptions
import app.scanner.detect.DetectorEngine
import app.scanner.detect.ScanResultContinuation
import app.scanner.detect.ScannerClient
import app.scanner.detect.ScannerRegistry
import app.scanner.detect.ScannerVariant
import app.scanner.error.ScannerException
import app.scanner.input.FrameImage
import app.scanner.task.ProcessFrame
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_barcode.zzxa
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.sdkinternal.i_2
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** Scans camera frames for barcodes, analyzing at most one frame per second. */
class BarcodeImageAnalyzer(
    val delegate: CallbackDispatcher,
) : H_2.a_2 {
    /**
     * Wall-clock time of the last frame that was submitted; it starts at 0, so the first frame
     * passes the throttle.
     */
    var lastAnalysisTime: Long = 0

    @SuppressLint("UnsafeOptInUsageError")
    override fun a(imageProxy: r0_2) {
        val now = System.currentTimeMillis()
        // A frame that arrives less than 1000 ms after the last submitted one is closed and
        // dropped. For example, last at 10000 and now at 10600 gives 600 < 1000, so that frame is
        // skipped.
        if (now - lastAnalysisTime < TimeUnit.SECONDS.toMillis(1)) {
            // Every early return closes the proxy itself; on the submitted path, closing is left
            // to the task listeners.
            imageProxy.close()
            return
        }
        val options = ScanOptions(0)
        // A proxy without an underlying Image is closed and skipped without touching
        // lastAnalysisTime, so the very next frame is tried.
        val image: Image? = imageProxy.d.K1()
        if (image == null) {
            imageProxy.close()
            return
        }
        val rotation = imageProxy.r.d()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        Preconditions.checkNotNull(image, "Please provide a valid image")
        FrameImage.checkRotation(rotation)
        // Only format codes 256 (JPEG) and 35 (YUV_420_888), as the message states, pass; any
        // other format throws IllegalArgumentException out of the analyzer.
        Preconditions.checkArgument(
            image.format == 256 || image.format == 35,
            "Only JPEG and YUV_420_888 are supported now",
        )
        val planes = image.planes
        val limit: Int
        val frame: FrameImage
        if (image.format == 256) {
            // For JPEG, limit is the byte count of the single encoded plane.
            limit = image.planes[0].buffer.limit()
            Preconditions.checkArgument(image.format == 256, "Only JPEG is supported now")
            val jpegPlanes = image.planes
            if (jpegPlanes == null || jpegPlanes.size != 1) {
                throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
            }
            val buffer = jpegPlanes[0].buffer
            // Rewinding makes remaining() span the whole buffer even if it was read before, so the
            // full JPEG is decoded.
            buffer.rewind()
            val remaining = buffer.remaining()
            val bytes = ByteArray(remaining)
            buffer.get(bytes)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining)
            val width = bitmap.width
            val height = bitmap.height
            val rotated: Bitmap
            // Non-zero rotations go through a matrix with filtering, so a 640×480 frame at 90
            // degrees comes out 480×640.
            if (rotation == 0) {
                rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height)
            } else {
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            }
            frame = FrameImage(rotated)
        } else {
            // YUV plane buffers are rewound so the scanner reads each one from its start.
            for (plane in planes) {
                if (plane.buffer != null) {
                    plane.buffer.rewind()
                }
            }
            val width = image.width
            val height = image.height
            frame = FrameImage(image, width, height, rotation)
            // For YUV, limit is the first plane's size times 3/2; for example, a 307200-byte first
            // plane gives 460800.
            limit = image.planes[0].buffer.limit() * 3 / 2
        }
        val format = image.format
        val height = image.height
        val width = image.width
        zzmu.zza(zzms.zzb("vision-common"), format, 5, elapsedRealtime, height, width, limit, rotation)
        Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.")
        // The detector engine is looked up in the registry's detector cache by options, and the
        // executor comes from the registry's provider.
        val registry = i_2.c().a(ScannerRegistry::class.java)
        val engine = registry.detectorCache.get(options) as DetectorEngine
        val executor = registry.executors.provider.get() as Executor
        // The logger name depends on whether the bundled scanner variant is in use.
        val logger = zzxa.zzb(
            if (ScannerVariant.isBundled()) "barcode-scanning" else "play-services-mlkit-barcode-scanning",
        )
        // A fresh ScannerClient is built for every frame that is analyzed.
        val scanner = ScannerClient(options, engine, executor, logger)
        // Submission is synchronized on the scanner. A closed scanner yields an already-failed
        // task with code 14, and a frame under 32 pixels on either side yields one with code 3.
        // Only frames that pass both checks run ProcessFrame on the scanner's executor with its
        // cancellation token.
        val task: Task<*> = synchronized(scanner) {
            Preconditions.checkNotNull(frame, "InputImage can not be null")
            if (scanner.closed.get()) {
                Tasks.forException<Any>(ScannerException("This detector is already closed!", 14))
            } else if (frame.width >= 32 && frame.height >= 32) {
                scanner.taskQueue.run(scanner.executor, ProcessFrame(scanner, frame), scanner.cancellationSource.token)
            } else {
                Tasks.forException<Any>(ScannerException("InputImage width and height should be at least 32!", 3))
            }
        }
        val continuation = ScanResultContinuation(0)
        continuation.scanner = scanner
        // The continuation, bound to this scanner, runs only when processing succeeded and
        // produces the task whose result reaches the success listener.
        val resultTask = task.onSuccessTask(continuation)
        val onResult = BoundCallback(this, 3)
        // The proxy stays open until the task finishes. The complete listener closes it on every
        // outcome, and the failure listener also closes it.
        resultTask.addOnSuccessListener(SuccessCallbackAdapter(onResult))
            .addOnFailureListener(MultiCallbackHandler(imageProxy, 0))
            .addOnCompleteListener(ResultCallbackHandler(imageProxy))
        // The timestamp moves only after a frame is submitted; null images and frames whose checks
        // throw earlier do not start a new one-second window.
        lastAnalysisTime = now
    }
}
