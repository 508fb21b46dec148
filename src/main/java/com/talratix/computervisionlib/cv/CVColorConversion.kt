/*
 * Color conversions that convertColor maps onto Imgproc conversion codes.
 */
package com.talratix.computervisionlib.cv

enum class CVColorConversion {
    YUV420sp2RGB,
    RGBA2RGB,
}
