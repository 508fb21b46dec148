package com.talratix.sessionmanager.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.SensorManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.Image
import android.media.ImageReader
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface

import com.talratix.computervisionlib.cv.CVColorConversion
import com.talratix.computervisionlib.cv.CVFlipCode
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVImageOps
import com.talratix.computervisionlib.cv.CVPixelFormat
import com.talratix.computervisionlib.cv.CVRotateCode
import com.talratix.computervisionlib.cv.CVSize
import com.talratix.computervisionlib.pooling.Pool
import com.talratix.computervisionlib.pooling.Pools

import java.nio.ByteBuffer
import kotlinx.coroutines.CancellationException

class SimpleCameraSource(context: Context) : BaseCameraSource(context, findFrontCamera(context)) {
    companion object {
        private val TAG = SimpleCameraSource::class.simpleName

        private fun findFrontCamera(context: Context): CameraConfiguration {
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // Throws NoSuchElementException when no camera faces front; this runs while building
            // the constructor argument, so construction itself fails.
            val id = manager.cameraIdList.first {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
            }
            // The !! throws if the camera reports no sensor orientation.
            val orientation =
                manager.getCameraCharacteristics(id).get(CameraCharacteristics.SENSOR_ORIENTATION)!!

            return CameraConfiguration(id, orientation)
        }
    }

    private lateinit var yuvMat: CVImage
    private lateinit var rawImageMat: CVImage
    private lateinit var rotatedTargetSizeImageMat: CVImage
    private lateinit var imageTargetSize: CVSize
    private lateinit var rawImageBuffer: ByteBuffer
    private var rotationOffset = 0
    internal var displayRotationEnabled = false


    private val orientationEventListener = object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
        override fun onOrientationChanged(orientation: Int) {
            // With display rotation disabled the offset stays 0, so frames are turned by the
            // sensor orientation alone.
            if (!displayRotationEnabled) {
                rotationOffset = 0
                return
            }
            val display: Int =
                context.display!!.rotation
            // The offset counts quarter turns added to the sensor orientation: 3 for ROTATION_270,
            // 1 for any other display rotation.
            rotationOffset = if (display == Surface.ROTATION_270) {
                3
            } else {
                1
            }
        }
    }

    private fun selectFpsRange() : Range<Int> {
        val fpsRanges = cameraManager.getCameraCharacteristics(cameraId)
            .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)

        val minFps = frameLimit

        if (fpsRanges.isNullOrEmpty()) {
            Log.w(TAG, "No FPS ranges available, falling back to [$minFps, $minFps]")

            return Range(minFps, minFps)
        }

        // Example with frameLimit 30 and ranges [15,30], [30,30], [30,60]: the filter keeps the
        // last two and the lowest upper bound picks [30,30]. If no lower bound reaches 30, as with
        // [7,15] and [24,24], the highest lower bound wins, giving [24,24]. The firstOrNull
        // predicate is always true, so it only logs the first sorted range.
        Log.d(TAG, "Available FPS ranges: ${fpsRanges.toList()}")

        // Prefer the range with the lowest upper bound, then the narrowest one, among those with lower >= minFps.
        return fpsRanges
            .filter { it.lower >= minFps }
            .sortedWith(compareBy({ it.upper },{ it.upper - it.lower }))
            .firstOrNull { Log.d(TAG, "Selected FPS range: $it"); true }
            ?: fpsRanges
                .maxOf { it.lower }
                .let { maxLower ->
                    fpsRanges
                        .filter { it.lower == maxLower }
                        .minByOrNull { it.upper }
                        ?: Range(minFps, minFps)
                }.also { Log.w(TAG, "No FPS range with lower >= $minFps, using: $it") }
    }

    private lateinit var captureResolution: Size

    private fun chooseResolution() {
        // Target: 640×480 (4:3 aspect ratio)
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics(cameraId)

        val streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        // Output sizes for the YUV_420_888 format.
        val availableSizes = streamConfigurationMap!!.getOutputSizes(ImageFormat.YUV_420_888)!!

        val targetWidth = 640
        val targetHeight = 480
        val targetAspectRatio = 4.0f / 3.0f

        // Check for exact match: 640×480
        var chosenSize = availableSizes.firstOrNull { it.width == targetWidth && it.height == targetHeight }

        if (chosenSize == null) {
            // Fallback: smallest 4:3 size >= target width, else the first size >= target width
            val aspectRatioFiltered = availableSizes.filter { size ->
                val aspectRatio = size.width.toFloat() / size.height.toFloat()
                // Exact float comparison holds for true 4:3 sizes, since 1440/1080 and 4/3 round
                // to the same float.
                aspectRatio == targetAspectRatio
            }

            // If no size has width >= 640, chosenSize stays null and the !! below throws, which
            // open() catches and logs.
            chosenSize = aspectRatioFiltered
                .sortedBy { it.width }
                .firstOrNull { it.width >= targetWidth }
                ?: availableSizes.firstOrNull { it.width >= targetWidth }
        }

        captureResolution = chosenSize!!
        Log.d(TAG, "chosen resolution: ${captureResolution!!}")

        // NOTE: yuvMat uses CV_8UC1 format with height*3/2 to hold width×height Y plane plus two height/2 × width/2 U,V planes.
        // imageTargetSize calculation preserves the capture aspect ratio by scaling based on height.
        yuvMat = CVImage(captureResolution!!.height * 3 / 2, captureResolution!!.width, CVPixelFormat.CV_8UC1)
        // CVImage takes rows then columns, so for 640×480 the YUV buffer is 720 rows by 640
        // columns.
        rawImageMat = CVImage(captureResolution!!.height, captureResolution!!.width, CVPixelFormat.CV_8UC3)
        val aspectRatio = captureResolution!!.width.toDouble() / captureResolution!!.height

        imageTargetSize = if(aspectRatio == 4.0 / 3.0) {
            CVSize(captureResolution!!.width.toDouble(), captureResolution!!.height.toDouble())
        } else {
            // NOTE: Scale target size to maintain aspect ratio
            CVSize(captureResolution!!.height * aspectRatio, captureResolution!!.height.toDouble())
        }
        // Rows and columns are swapped relative to the other buffers (640 rows by 480 columns for
        // a 640×480 target), so a quarter turn of it yields the target shape.
        rotatedTargetSizeImageMat = CVImage(imageTargetSize.width.toInt(), imageTargetSize.height.toInt(), CVPixelFormat.CV_8UC3)

        Pools.setSize(imageTargetSize.width.toInt(), imageTargetSize.height.toInt())
    }

    override fun createRequestBuilder() : CaptureRequest.Builder? {
        return try {
            val requestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
            requestBuilder?.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, selectFpsRange())
            requestBuilder

        } catch (e: CameraAccessException) {
            Log.w(TAG, "Exception caught while creating capture request: ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * The reader can hold up to three frames at once.
     */
    override fun createImageReader(): ImageReader {
        return ImageReader.newInstance(
            captureResolution!!.width,
            captureResolution!!.height,
            ImageFormat.YUV_420_888,
            3
        )
    }

    override fun convertImage(image: Image, timestamp: Long): TimedBitmap {
        val planes = image.planes
        val w = image.width
        val h = image.height
        val ySize = w * h
        val outputBufferSize = ySize * 3 / 2

        // The YUV matrix needs h*3/2 rows: h for Y and h/2 for interleaved chroma. It is rebuilt
        // when the delivered image size differs from the chosen resolution.
        if(yuvMat.mat.rows() != h * 3 / 2 || yuvMat.mat.cols() != w) {
            Log.w(TAG, "Image dimensions (${w} x ${h}) differ from yuvMat (${yuvMat.mat.cols()} x ${yuvMat.mat.rows() * 2 / 3}), re-creating")
            yuvMat.release()
            yuvMat = CVImage(h * 3 / 2, w, CVPixelFormat.CV_8UC1)
        }

        // Reuse buffer to avoid allocating ~460 KB per frame
        if (!::rawImageBuffer.isInitialized || rawImageBuffer.capacity() < outputBufferSize) {
            // The buffer only grows: 640×480 needs 460800 bytes, and any buffer at least that
            // large is reused.
            rawImageBuffer = ByteBuffer.allocate(outputBufferSize)
        }
        val byteArray = rawImageBuffer.array()

        // Copy Y plane. Some camera HALs add row padding, so strides can differ from width.
        val yPlane = planes[0]
        val yBuf = yPlane.buffer
        val yRowStride = yPlane.rowStride
        if (yRowStride == w) {
            yBuf.get(byteArray, 0, ySize)
        } else {
            var pos = 0
            // Starting each row at row*rowStride skips the padding at the end of every row.
            for (row in 0 until h) {
                yBuf.position(row * yRowStride)
                yBuf.get(byteArray, pos, w)
                pos += w
            }
        }

        // Copy the chroma planes as interleaved VU data (NV21 layout) after the Y plane
        val uPlane = planes[1]
        val vPlane = planes[2]

        // Fast path: pixelStride == 2
        // When pixelStride == 2, the planes use NV21-like layout and can be copied in bulk.
        if (uPlane.pixelStride == 2) {
            // NV21 format: bulk copy V plane as interleaved VU data
            val vBuf = vPlane.buffer
            // The V plane buffer already holds the interleaved VU bytes, so the U plane is not read
            val vRowStride = vPlane.rowStride
            // Create temp array sized to actual row stride to avoid BufferUnderflowException
            // when device pads vRowStride significantly beyond width
            val vTemp = ByteArray(vRowStride)
            var pos = ySize
            // h/2 chroma rows, each up to w bytes of interleaved VU.
            for (row in 0 until h / 2) {
                vBuf.position(row * vRowStride)
                // The last row of an interleaved plane can end before w bytes, so the copy is
                // clamped to what remains and pos advances only by what was read.
                val bytesToRead = minOf(vBuf.remaining(), w)
                vBuf.get(vTemp, 0, bytesToRead)
                System.arraycopy(vTemp, 0, byteArray, pos, bytesToRead)
                pos += bytesToRead
            }
        } else {
            // Slow path: Devices with pixelStride != 2 require manual interleaving

            // Row-sized temp buffers for the U and V planes
            val uBuf = uPlane.buffer
            val vBuf = vPlane.buffer
            val uRow = ByteArray(uPlane.rowStride)
            val vRow = ByteArray(vPlane.rowStride)
            var pos = ySize
            for (row in 0 until h / 2) {
                uBuf.position(row * uPlane.rowStride)
                // Reads w/2 consecutive bytes per row, which matches chroma stored with a pixel
                // stride of 1.
                uBuf.get(uRow, 0, w / 2)
                vBuf.position(row * vPlane.rowStride)
                vBuf.get(vRow, 0, w / 2)
                // V is written before U, keeping the NV21 order the other path produces.
                for (col in 0 until w / 2) {
                    byteArray[pos++] = vRow[col]
                    byteArray[pos++] = uRow[col]
                }
            }
        }

        yuvMat.mat.put(0, 0, byteArray)

        // Fast path: when no rotation needed (0° or 180°), convert directly at target size
        val rot = ((cameraOrientation / 90) + rotationOffset) % 4
        // rot counts quarter turns: sensor orientation / 90 plus the display offset, mod 4. For a
        // 270 sensor with offset 1: (3 + 1) % 4 = 0; with offset 3: 6 % 4 = 2. Half turns are
        // applied after conversion, so only rot 1 and 3 take the swapped path.
        if (rot == 0 || rot == 2) Pools.setSize(imageTargetSize.width.toInt(), imageTargetSize.height.toInt())
        val frame: Pool.PoolObject<CVImage> = if ((rot == 0 || rot == 2) &&
            rawImageMat.mat.width() == imageTargetSize.width.toInt() &&
            rawImageMat.mat.height() == imageTargetSize.height.toInt()) {
            // No rotation and size matches target, convert directly (fast path)
            Pools.acquireCVImage().also {
                CVImageOps.convertColor(yuvMat, it.getValue(), CVColorConversion.YUV420sp2RGB)
            }
        } else {
            // Rotation needed or size mismatch, convert at capture resolution first
            CVImageOps.convertColor(yuvMat, rawImageMat, CVColorConversion.YUV420sp2RGB)
            if(rot == 1 || rot == 3) {
                // Resize to the rotated target size if needed, then rotate to the target orientation
                Pools.setSize(imageTargetSize.height.toInt(), imageTargetSize.width.toInt())
                Pools.acquireCVImage().also {
                    if (rawImageMat.mat.width() == imageTargetSize.width.toInt() &&
                        rawImageMat.mat.height() == imageTargetSize.height.toInt()) {
                        // Maps rot 1 to rotate code value 0 and rot 3 to value 2.
                        CVImageOps.rotate(rawImageMat, it.getValue(), CVRotateCode.fromValue(rot - 1))
                    } else {
                        CVImageOps.resize(rawImageMat, rotatedTargetSizeImageMat, rotatedTargetSizeImageMat.getSize())
                        CVImageOps.rotate(rotatedTargetSizeImageMat, it.getValue(), CVRotateCode.fromValue(rot - 1))
                    }
                }
            } else {
                Pools.acquireCVImage().also {
                    CVImageOps.resize(rawImageMat, it.getValue(), it.getValue().getSize())
                }
            }
        }
        // Half turns are done in place after conversion, whichever path produced the frame.
        if(rot == 2) {
            CVImageOps.rotate(frame.getValue(), frame.getValue(), CVRotateCode.ROTATE_180)
        }

        // Every frame is mirrored horizontally, after any rotation.
        CVImageOps.flip(frame.getValue(), frame.getValue(), CVFlipCode.HORIZONTAL)

        return TimedBitmap(timestamp, frame)
    }

    override suspend fun open() {
        try {
            // Must run before the camera opens, since the image reader and frame conversion read
            // captureResolution and the matrices set here. Failures are logged, not rethrown.
            chooseResolution()
            this.orientationEventListener.enable()
            super.open()
        } catch (e: CancellationException) {
            throw e
        } catch(e: Exception) {
            Log.e(TAG, "Failed to open camera: ${e.stackTraceToString()}")
        }
    }
}
