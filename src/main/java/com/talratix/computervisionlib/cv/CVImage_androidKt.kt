package com.talratix.computervisionlib.cv

import CN.a_2

/**
 * Exhaustive, so a new CVPixelFormat entry needs a type here.
 */
fun CVPixelFormat.toCvType() = when (this) {
    CVPixelFormat.CV_8UC1 -> a_2.a
    CVPixelFormat.CV_8UC3 -> a_2.b
    CVPixelFormat.CV_32F -> 5
    CVPixelFormat.CV_32FC1 -> a_2.c
    CVPixelFormat.CV_32FC3 -> a_2.d
}
