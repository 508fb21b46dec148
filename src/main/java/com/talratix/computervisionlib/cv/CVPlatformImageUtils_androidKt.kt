/*
 * Extension properties that expose a Bitmap's width and height in pixels.
 */
package com.talratix.computervisionlib.cv

import android.graphics.Bitmap

val Bitmap.bitmapWidth: Int get() = width

val Bitmap.bitmapHeight: Int get() = height
