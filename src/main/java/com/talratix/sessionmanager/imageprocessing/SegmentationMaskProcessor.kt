package com.talratix.sessionmanager.imageprocessing

import android.graphics.Bitmap
import android.graphics.Paint
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVSize
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Processes segmentation masks.
 */
internal class SegmentationMaskProcessor {
    private var size: CVSize = CVSize(0.0, 0.0)
    private val contours = ArrayList<Any>()
    private val image = CVImage()
    private var maskBytes: ByteArray? = null
    private var maskBitmap: Bitmap? = null

    /**
     * Created on first access and starts as null.
     */
    private val lazyValue: MutableStateFlow<Bitmap?> by lazy { MutableStateFlow<Bitmap?>(null) }

    /**
     * DST_OUT keeps the destination only where the drawn source is transparent, so drawing with
     * this paint erases pixels.
     */
    private val erasePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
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
