/*
 * Threshold modes that threshold maps onto Imgproc.THRESH_BINARY or THRESH_TOZERO_INV.
 */
package com.talratix.computervisionlib.cv

enum class CVThresholdType {
    THRESH_BINARY,
    THRESH_TOZERO_INV,
}
