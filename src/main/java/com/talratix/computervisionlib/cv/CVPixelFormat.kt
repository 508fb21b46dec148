/*
 * Pixel formats that toCvType converts into OpenCV types when a CVImage is allocated.
 */
package com.talratix.computervisionlib.cv

enum class CVPixelFormat {
    CV_8UC1,
    CV_8UC3,
    CV_32F,
    CV_32FC1,
    CV_32FC3,
}
