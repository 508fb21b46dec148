/*
 * Holds one lazily created pool of ARGB_8888 bitmaps and one of CV_8UC3 CVImages, both sized by
 * the shared width and height. The factory lambdas read width and height when each new object is
 * built, so setSize affects only objects created after it.
 */
package com.talratix.computervisionlib.pooling

import android.graphics.Bitmap
import com.talratix.computervisionlib.cv.CVImage
import com.talratix.computervisionlib.cv.CVPixelFormat

object Pools {
    private var bitmapPool: Pool<Bitmap>? = null
    private var cvImagePool: Pool<CVImage>? = null

    private var width = 640
    private var height = 480

    fun acquireBitmap(): Pool.PoolObject<Bitmap> {
        if (bitmapPool == null) {
            bitmapPool = Pool(
                "Pool_Bitmap_ARGB_8888",
                { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) })
        }
        return bitmapPool!!.acquire()
    }

    fun acquireCVImage(): Pool.PoolObject<CVImage> {
        if (cvImagePool == null) {
            cvImagePool = Pool(
                "Pool_CVImage_CV_8UC3",
                { CVImage(width, height, CVPixelFormat.CV_8UC3) })
        }
        return cvImagePool!!.acquire()
    }

    /**
     * Clearing the idle queues stops later acquires from reusing buffers of the old size; objects
     * still held by callers are not touched.
     */
    fun setSize(newWidth: Int, newHeight: Int) {
        if (newWidth != width || newHeight != height) {
            width = newWidth
            height = newHeight
            bitmapPool?.let { pool ->
                synchronized(pool) {
                    pool.idle.clear()
                }
            }
            cvImagePool?.let { pool ->
                synchronized(pool) {
                    pool.idle.clear()
                }
            }
        }
    }
}
