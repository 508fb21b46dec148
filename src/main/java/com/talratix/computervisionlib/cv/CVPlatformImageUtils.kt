/*
 * Copies an Android Bitmap's pixels into a CVImage's Mat through OpenCV Utils.bitmapToMat.
 */
package com.talratix.computervisionlib.cv

import android.graphics.Bitmap

import org.opencv.android.Utils

object CVPlatformImageUtils {
    fun copyFromBitmap(
        bitmap: Bitmap,
        image: CVImage,
    ) {
        Utils.bitmapToMat(bitmap, image.mat)
    }
}
