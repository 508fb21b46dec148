/*
 * Wraps an OpenCV Mat whose native memory is freed only by release. crop builds a submat that
 * shares pixels with this image, and getSize reports columns as width and rows as height.
 */
package com.talratix.computervisionlib.cv

import org.opencv.core.Rect

import org.opencv.core.Mat

class CVImage(
    val mat: Mat
) {

    fun release() {
        this.mat.release()
    }

    fun getSize() = CVSize(
        this.mat.size().width,
        this.mat.size().height,
    )

    fun crop(rect: CVRect) = CVImage(
        Rect(
            rect.x,
            rect.y,
            rect.width,
            rect.height,
        ).let { this.mat.submat(it) }
    )

    constructor() : this(
        Mat()
    )

    constructor(rows: Int, cols: Int, format: CVPixelFormat) : this(
        Mat(rows, cols, format.toCvType())
    )
}
