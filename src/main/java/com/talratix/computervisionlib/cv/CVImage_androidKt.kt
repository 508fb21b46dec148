/*
 * Translates each CVPixelFormat into the OpenCV type code that CVImage's sized constructor
 * allocates with.
 */
package com.talratix.computervisionlib.cv

import org.opencv.core.CvType

fun CVPixelFormat.toCvType() = when (this) {
    CVPixelFormat.CV_8UC1 -> CvType.CV_8UC1
    CVPixelFormat.CV_8UC3 -> CvType.CV_8UC3
    CVPixelFormat.CV_32F -> 5
    CVPixelFormat.CV_32FC1 -> CvType.CV_32FC1
    CVPixelFormat.CV_32FC3 -> CvType.CV_32FC3
}
