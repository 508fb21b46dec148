/*
 * Renders camera frames into a view-sized three-channel buffer. A cropped and scaled camera image
 * fills the main region, and a strip cut from the camera's trailing edge is resized and flipped
 * into the leftover region as a mirror. processFrame computes the scale and layout rectangles only
 * when the view size changes, then reuses them for later frames. When a segmentation mask is
 * given, it is binarized and smoothed, then drawn over the camera image into a separate overlay
 * bitmap. openCamera must run first to bind the layout and attach the listener, and results reach
 * frameCallback only while awaitingFrame is true.
 */
package com.talratix.sessionmanager.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Size
import android.widget.FrameLayout
import com.talratix.computervisionlib.cv.CVFlipCode
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVImageOps
import com.talratix.computervisionlib.cv.CVMorphType
import com.talratix.computervisionlib.cv.CVPixelFormat
import com.talratix.computervisionlib.cv.CVPlatformImageUtils
import com.talratix.computervisionlib.cv.CVRect
import com.talratix.computervisionlib.cv.CVSize
import com.talratix.computervisionlib.cv.CVThresholdType
import com.talratix.computervisionlib.cv.toCvType
import com.talratix.computervisionlib.pooling.Pools
import com.talratix.sessionmanager.imageprocessing.SegmentationMaskProcessor
import java.nio.ByteBuffer
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.opencv.core.Core

class CameraView {
    private lateinit var frameLayout: FrameLayout
    internal var cameraSource: SimpleCameraSource? = null
    private lateinit var segmentationMaskProcessor: SegmentationMaskProcessor

    /**
     * Output buffer sized to the view's height and width. Rebuilding it also recomputes every
     * layout rectangle below.
     */
    private lateinit var viewSizeMat: CVImage
    /**
     * Factor from camera pixels to view pixels, used for the main image.
     */
    private var imageScale: Double by Delegates.notNull()
    /**
     * View pixels along the long axis left for the mirrored strip; zero disables the mirror.
     */
    private var mirrorSize: Int by Delegates.notNull()
    private var originalImageMirroredSize: Int by Delegates.notNull()

    /**
     * Centered crop of the camera frame in camera pixels; the mirror strip is measured in the same
     * units.
     */
    private lateinit var visibleCamera: CVRect
    private lateinit var cameraAreaForMirror: CVRect
    /**
     * These rectangles are in view pixels, inside viewSizeMat or relative to it.
     */
    internal lateinit var scaledVisibleCamera: CVRect
    private lateinit var scaledMirroredArea: CVRect
    internal lateinit var scaledFullCamera: CVRect

    /**
     * Frames are still rendered while this is false, but frameCallback is skipped. processFrame
     * reads it under lock, and attachFrameListener resets it to false.
     */
    var awaitingFrame: Boolean = false

    /**
     * Receives the rendered view bitmap and the overlay bitmap, which is null without a mask. Both
     * come from three-bitmap pools used in rotation, so each bitmap is drawn into again three
     * frames later.
     */
    var frameCallback: ((Bitmap, Bitmap?) -> Unit)? = null

    fun getFrameContext(): Context = frameLayout.context

    /**
     * Null until the first laid-out frame. For example, a 850×638 full camera rectangle gives
     * about 1.33.
     */
    fun getAspectRatio(): Double? {
        if (!::scaledFullCamera.isInitialized) return null
        return scaledFullCamera.width.toDouble() / scaledFullCamera.height
    }

    /**
     * Null while the layout has not been measured yet, which makes processFrame skip the layout
     * step.
     */
    fun getViewSize(): Size? {
        val height = frameLayout.height
        val width = frameLayout.width
        if (height == 0 || width == 0) return null
        return Size(width, height)
    }

    private val bitmapPool = mutableListOf<Bitmap>()

    /**
     * Each incoming pooled image is rendered without a mask and then released. awaitingFrame is
     * reset, so a caller must set it again to receive frames.
     */
    fun attachFrameListener() {
        synchronized(lock) {
            cameraSource?.listener = CameraSource.Listener { frameListener(it.pooledImage.getValue(), null); it.pooledImage.release() }
            awaitingFrame = false
        }
    }

    private val lock = Any()

    private val frameListener: (CVImage, CVImage?) -> Unit = { image, segmentationMask ->
        processFrame(image, segmentationMask)
    }

    /**
     * Recomputes the layout if needed, builds the optional mask overlay, draws the mirror and the
     * main image into viewSizeMat, copies that buffer into a pooled bitmap, and hands the result
     * on.
     */
    fun processFrame(cameraImage: CVImage, segmentationMask: CVImage?) {
        val renderBitmapPool = bitmapPool

        if (!::segmentationMaskProcessor.isInitialized) {
            segmentationMaskProcessor = SegmentationMaskProcessor()
        }

        val cameraSink = getViewSize()

        if (cameraSink != null) {
            // True when the current layout still fits the view, so the layout is rebuilt only on
            // the first frame or after a resize.
            val resized =
                ::viewSizeMat.isInitialized && viewSizeMat.mat.cols() == cameraSink.width && viewSizeMat.mat.rows() == cameraSink.height
            if (!resized) {
                viewSizeMat = CVImage(cameraSink.height, cameraSink.width, CVPixelFormat.CV_8UC3)

                renderBitmapPool.clear()
                repeat(3) {
                    renderBitmapPool.add(
                        Bitmap.createBitmap(cameraSink.width, cameraSink.height, Bitmap.Config.ARGB_8888)
                    )
                }

                val camera = cameraImage.mat

                // Example: a 640×480 camera in a 1000×600 view. Fitting the height gives scale
                // 1.25 and width 800, leaving 150 px for the mirror. Filling 850 px gives scale
                // 1.328125 and height 638. That yields originalImageMirroredSize 113,
                // visibleCamera (0,14,640,452), mirror source (527,0,113,452), mirror target
                // (850,0,150,600), and scaledFullCamera (75,0,850,638).
                if (cameraImage.mat.cols() > cameraImage.mat.rows()) { // horizontal

                    val idealScale = viewSizeMat.mat.rows().toDouble() / camera.rows()
                    val scaledCameraWidth = (camera.cols() * idealScale).roundToInt()

                    val spaceForMirroredCamera = (viewSizeMat.mat.cols() * 0.15).roundToInt()
                    val leftPanelWidth =
                        max(0, viewSizeMat.mat.cols() - spaceForMirroredCamera - scaledCameraWidth)

                    // mirrorSize ends up as the smaller of 15% of the view width and the width
                    // left after fitting the camera to the view height, never below zero.
                    val rightPanelWidth = viewSizeMat.mat.cols() - scaledCameraWidth - leftPanelWidth
                    mirrorSize = max(0, rightPanelWidth)

                    // The camera is enlarged to fill the non-mirror width, but never below the
                    // scale that fits the height. Overflow on either axis is then cropped evenly
                    // from both sides.
                    imageScale = max((viewSizeMat.mat.cols() - mirrorSize).toDouble() / camera.cols(), idealScale)
                    val idealScaledHeight = (camera.rows() * imageScale).roundToInt()
                    originalImageMirroredSize = (mirrorSize / imageScale).roundToInt()

                    val cropFrom = ((idealScaledHeight - viewSizeMat.mat.rows()) / 2.0 / imageScale).roundToInt()
                    val cropX = max(0, ((camera.cols() * imageScale - (viewSizeMat.mat.cols() - mirrorSize)) / 2.0 / imageScale).roundToInt())

                    visibleCamera = CVRect(
                        cropX,
                        cropFrom,
                        camera.cols() - cropX - cropX,
                        camera.rows() - cropFrom - cropFrom
                    )

                    cameraAreaForMirror = CVRect(
                        camera.cols() - originalImageMirroredSize, 0,
                        originalImageMirroredSize, visibleCamera.height
                    )

                    // The mirror begins where the full scaled camera width ends.
                    val scaledMirroredPos = (camera.cols() * imageScale).roundToInt()

                    val scaledMirroredSize = viewSizeMat.mat.cols() - scaledMirroredPos
                    scaledMirroredArea =
                        CVRect(scaledMirroredPos, 0, scaledMirroredSize, viewSizeMat.mat.rows())

                    val scaledVisibleCameraW = min(viewSizeMat.mat.cols(), scaledMirroredPos)
                    val scaledVisibleCameraH = min(viewSizeMat.mat.rows(), idealScaledHeight)
                    scaledVisibleCamera =
                        CVRect(0, 0, scaledVisibleCameraW, scaledVisibleCameraH)

                    val leftCut = (viewSizeMat.mat.cols() - scaledMirroredPos) / 2
                    scaledFullCamera = CVRect(
                        leftCut,
                        0,
                        scaledMirroredPos,
                        idealScaledHeight
                    )
                } else { // vertical

                    // Same layout with axes swapped: the camera fits the width, and the mirror
                    // strip sits below it.
                    val idealScale = viewSizeMat.mat.cols().toDouble() / camera.cols()
                    val scaledCameraHeight = (camera.rows() * idealScale).roundToInt()

                    val spaceForMirroredCamera = (viewSizeMat.mat.rows() * 0.15).roundToInt()
                    val leftPanelHeight =
                        max(0, viewSizeMat.mat.rows() - spaceForMirroredCamera - scaledCameraHeight)

                    val rightPanelHeight = viewSizeMat.mat.rows() - scaledCameraHeight - leftPanelHeight
                    mirrorSize = max(0, rightPanelHeight)

                    imageScale = max((viewSizeMat.mat.rows() - mirrorSize).toDouble() / camera.rows(), idealScale)
                    val idealScaledWidth = (camera.cols() * imageScale).roundToInt()
                    originalImageMirroredSize = (mirrorSize / imageScale).roundToInt()

                    val cropFrom = ((idealScaledWidth - viewSizeMat.mat.cols()) / 2.0 / imageScale).roundToInt()
                    val cropY = max(0, ((camera.rows() * imageScale - (viewSizeMat.mat.rows() - mirrorSize)) / 2.0 / imageScale).roundToInt())

                    visibleCamera = CVRect(
                        cropFrom,
                        cropY,
                        camera.cols() - cropFrom - cropFrom,
                        camera.rows() - cropY - cropY
                    )

                    cameraAreaForMirror = CVRect(
                        0, camera.rows() - originalImageMirroredSize,
                        visibleCamera.width, originalImageMirroredSize
                    )

                    val scaledMirroredPos = (camera.rows() * imageScale).roundToInt()

                    val scaledMirroredSize = viewSizeMat.mat.rows() - scaledMirroredPos
                    scaledMirroredArea =
                        CVRect(0, scaledMirroredPos, viewSizeMat.mat.cols(), scaledMirroredSize)

                    val scaledVisibleCameraW = min(viewSizeMat.mat.cols(), idealScaledWidth)
                    val scaledVisibleCameraH = min(viewSizeMat.mat.rows(), scaledMirroredPos)
                    scaledVisibleCamera =
                        CVRect(0, 0, scaledVisibleCameraW, scaledVisibleCameraH)

                    val leftCut = (viewSizeMat.mat.cols() - idealScaledWidth) / 2
                    scaledFullCamera = CVRect(
                        leftCut,
                        0,
                        idealScaledWidth,
                        scaledMirroredPos
                    )
                }
            }
        }

        // Nothing is drawn until openCamera has bound a layout and a view size has produced the
        // buffer and rectangles.
        if (!::frameLayout.isInitialized || !::viewSizeMat.isInitialized) return

        val processorImage = segmentationMaskProcessor

        val visibleCameraX = visibleCamera

        // The view size expressed in camera pixels, which sets the overlay bitmap size. For
        // example, 1000×600 at 1.328125 gives about 752.9×451.8, truncated to 752×451 when the
        // bitmaps are made.
        val scaledSize = CVSize(viewSizeMat.mat.cols() / imageScale, viewSizeMat.mat.rows() / imageScale)
        val landmarkOverlayImage = processorImage.image
        val landmarkOverlayPool = processorImage.contours

        val cachedLinesBitmap: Bitmap?

        if (segmentationMask == null) {
            cachedLinesBitmap = null
        } else {
            val maskMat = segmentationMask.mat

            val widthChanged =
                landmarkOverlayPool.isNotEmpty() && processorImage.size.width != scaledSize.width
            val heightChanged =
                landmarkOverlayPool.isNotEmpty() && processorImage.size.height != scaledSize.height
            // Three overlay bitmaps are rebuilt when the pool is empty or the view size in camera
            // pixels has changed.
            if (landmarkOverlayPool.isEmpty() || widthChanged || heightChanged) {
                processorImage.size = scaledSize
                landmarkOverlayPool.clear()
                repeat(3) {
                    landmarkOverlayPool.add(
                        Bitmap.createBitmap(
                            processorImage.size.width.toInt(),
                            processorImage.size.height.toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                    )
                }
            }

            val originalImageWrapper = Pools.acquireBitmap()
            CVPlatformImageUtils.copyFromBitmap(originalImageWrapper.getValue(), cameraImage) // convert to bitmap

            val maskWidth = maskMat.cols()
            val maskHeight = maskMat.rows()

            // binarize the mask and smooth it with an opening followed by a closing
            segmentationMask.mat.convertTo(landmarkOverlayImage.mat, CVPixelFormat.CV_8UC1.toCvType(), 255.0, 0.0)
            // Values are first scaled by 255, so only mask values above 0.75 (191.25 after
            // scaling) become 255, and the rest become 0.
            CVImageOps.threshold(
                landmarkOverlayImage,
                landmarkOverlayImage,
                191.25,
                255.0,
                CVThresholdType.THRESH_BINARY
            )
            CVImageOps.morphologyEx(
                landmarkOverlayImage,
                landmarkOverlayImage,
                CVMorphType.MORPH_OPEN,
                processorImage.kernel
            )
            val overlayMat = landmarkOverlayImage.mat
            CVImageOps.morphologyEx(
                landmarkOverlayImage,
                landmarkOverlayImage,
                CVMorphType.MORPH_CLOSE,
                processorImage.kernel
            )

            // One byte per mask pixel feeds the ALPHA_8 bitmap. The buffer and bitmap are reused
            // while the mask size stays the same.
            val byteCount = maskWidth * maskHeight
            val maskBytes = processorImage.maskBytes
            if (maskBytes == null || maskBytes.size != byteCount) {
                processorImage.maskBytes = ByteArray(byteCount)
            }

            val maskBitmap = processorImage.maskBitmap
            if (maskBitmap == null || maskBitmap.width != maskWidth || processorImage.maskBitmap!!.height != maskHeight) {
                processorImage.maskBitmap?.recycle()
                processorImage.maskBitmap = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ALPHA_8)
            }

            // After inversion, pixels that passed the threshold hold 0 and the rest hold 255.
            // Those bytes become maskBitmap's alpha, drawn with erasePaint.
            Core.bitwise_not(overlayMat, overlayMat)
            overlayMat.get(0, 0, processorImage.maskBytes!!)
            processorImage.maskBitmap!!.copyPixelsFromBuffer(ByteBuffer.wrap(processorImage.maskBytes!!))

            // Rotates the overlay pool so the bitmap just drawn goes to the back.
            cachedLinesBitmap = landmarkOverlayPool.removeAt(0)
            landmarkOverlayPool.add(cachedLinesBitmap)

            // draw the visible part of the camera image, then apply the mask over it
            val canvas = Canvas(cachedLinesBitmap)
            // Shifting by the crop origin aligns the overlay with visibleCamera. For example, a
            // crop at (0,14) draws at (0,-14).
            val left = -visibleCameraX.x.toFloat()
            val top = -visibleCameraX.y.toFloat()
            canvas.drawBitmap(originalImageWrapper.getValue(), left, top, null)
            canvas.drawBitmap(processorImage.maskBitmap!!, left, top, processorImage.erasePaint)

            originalImageWrapper.release()
        }

        val cameraImageCropped = cameraImage.crop(visibleCamera)

        // When the camera leaves no room, mirrorSize can be zero, and the mirror is
        // skipped.
        if (mirrorSize > 0) {
            // cameraAreaForMirror is applied to the already cropped image, not the full frame.
            val mirrorSource = cameraImageCropped.crop(cameraAreaForMirror)
            val mirrorTarget = viewSizeMat.crop(scaledMirroredArea)

            CVImageOps.resize(mirrorSource, mirrorTarget, mirrorTarget.getSize())

            // The flip runs along the long axis, so the strip shows a reversed copy of the edge
            // next to it.
            if (cameraImage.mat.cols() > cameraImage.mat.rows()) { // horizontal
                CVImageOps.flip(mirrorTarget, mirrorTarget, CVFlipCode.HORIZONTAL)
            } else {
                CVImageOps.flip(mirrorTarget, mirrorTarget, CVFlipCode.VERTICAL)
            }

            mirrorSource.release()
            mirrorTarget.release()
        }

        // The cropped camera is stretched into the main region. The mirror region was filled above
        // and is left as is.
        val croppedView = viewSizeMat.crop(scaledVisibleCamera)
        CVImageOps.resize(cameraImageCropped, croppedView, croppedView.getSize())

        // The oldest render bitmap is reused and moved to the back of the pool.
        val scaledBitmap = renderBitmapPool.removeAt(0).also {
            renderBitmapPool.add(it)
        } // bitmap for rendering

        CVPlatformImageUtils.copyFromBitmap(scaledBitmap, viewSizeMat)

        cameraImageCropped.release()
        croppedView.release()

        // The lock keeps this check consistent with attachFrameListener and with stop clearing the
        // listener.
        synchronized(lock) {
            if (awaitingFrame) {
                frameCallback?.invoke(scaledBitmap, cachedLinesBitmap)
            }
        }
    }

    /**
     * Stops the camera: no more frames are handed on, and the source is closed and dropped, so the
     * next openCamera opens a new one.
     */
    fun stop() {
        val source = cameraSource ?: return
        // The listener is cleared under lock before closing, so no frame is handed on from a
        // closing source.
        synchronized(lock) { source.listener = null }
        source.closeCamera()
        cameraSource = null
    }

    companion object {
        @JvmStatic
        fun openCamera(
            state: CameraView,
            frameLayout: FrameLayout,
        ) {
            // The layout is rebound on every call, even when a source already exists, and a second
            // call returns here.
            state.frameLayout = frameLayout
            if (state.cameraSource != null) return

            val context = frameLayout.context
            val source = SimpleCameraSource(context)

            // open runs asynchronously on the main dispatcher, so cameraSource and the listener
            // are set before opening finishes.
            CoroutineScope(Dispatchers.Main).launch {
                source.open()
            }
            state.cameraSource = source
            state.attachFrameListener()
        }
    }
}
