/*
 * Single interpolation mode, which remap handles with Imgproc.INTER_LINEAR.
 */
package com.talratix.computervisionlib.cv

enum class CVInterpolation {
    INTER_LINEAR,
}
