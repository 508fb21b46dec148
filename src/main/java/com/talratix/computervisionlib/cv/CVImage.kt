package com.talratix.computervisionlib.cv

import CN.c_2

import org.opencv.core.Mat

/**
 * mat is public so CVImageOps can hand it to OpenCV.
 */
class CVImage(
    val mat: Mat
) {

    fun release() {
        this.mat.i()
    }

    fun getSize() = CVSize(
        this.mat.k().a,
        this.mat.k().b,
    )

    fun crop(rect: CVRect) = CVImage(
        c_2(
            rect.x,
            rect.y,
            rect.width,
            rect.height,
        ).let { this.mat.l(it) }
    )

    constructor() : this(
        Mat()
    )

    /**
     * Rows come first, so height precedes width here.
     */
    constructor(rows: Int, cols: Int, format: CVPixelFormat) : this(
        Mat(rows, cols, format.toCvType())
    )
}
