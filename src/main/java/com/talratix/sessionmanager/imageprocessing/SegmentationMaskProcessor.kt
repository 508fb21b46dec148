/*
 * Holds the working state for processing a segmentation mask: a size, a list of bitmaps, an image,
 * optional raw bytes and bitmap, a morphology kernel and an erasing paint.
 */
package com.talratix.sessionmanager.imageprocessing

import android.graphics.Bitmap
import android.graphics.Paint
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVSize
import kotlinx.coroutines.flow.MutableStateFlow
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

/**
 * Processes segmentation masks.
 */
internal class SegmentationMaskProcessor {
    /**
     * Starts at 0 by 0 until assigned.
     */
    var size: CVSize = CVSize(0.0, 0.0)
    val contours = ArrayList<Bitmap>()
    val image = CVImage()
    /**
     * Both stay null until assigned, so readers must handle null.
     */
    var maskBytes: ByteArray? = null
    var maskBitmap: Bitmap? = null

    /** Structuring element of the mask's opening and closing (CVMorphShape.MORPH_RECT, 5 x 5). */
    val kernel = CVImage(Imgproc.getStructuringElement(Imgproc.MORPH_RECT, Size(5.0, 5.0)))

    private val lazyValue: MutableStateFlow<Bitmap?> by lazy { MutableStateFlow<Bitmap?>(null) }

    val erasePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // DST_OUT keeps destination pixels only where the drawn source is transparent, so
            // painting with it clears what lies under the shape.
            xfermode =
                android.graphics
                    .PorterDuffXfermode(
                        android.graphics.PorterDuff.Mode.DST_OUT,
                    )
        }

    companion object {
        const val initial = 0
    }
}
