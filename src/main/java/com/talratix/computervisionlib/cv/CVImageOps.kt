/*
 * Thin adapters that unwrap each CVImage to its Mat, translate library enums into OpenCV constants
 * and call Imgproc or Core. Results are written into dst rather than returned as a new image.
 * Nothing here releases images, so callers own src, dst and kernel, and each function returns
 * whatever its OpenCV call returns.
 */
package com.talratix.computervisionlib.cv

import org.opencv.core.Point
import org.opencv.core.RotatedRect
import org.opencv.core.Size

import org.opencv.core.Core
import org.opencv.imgproc.Imgproc

object CVImageOps {
    /**
     * The exhaustive when maps each CVColorConversion to its Imgproc code, so a new enum entry
     * fails to compile until it is mapped here.
     */
    fun convertColor(
        src: CVImage,
        dst: CVImage,
        conversion: CVColorConversion,
    ) = when (conversion) {
        CVColorConversion.RGBA2RGB -> Imgproc.cvtColor(
            src.mat,
            dst.mat,
            Imgproc.COLOR_RGBA2RGB,
        )

        CVColorConversion.YUV420sp2RGB -> Imgproc.cvtColor(
            src.mat,
            dst.mat,
            Imgproc.COLOR_YUV420sp2RGB,
        )
    }

    fun flip(
        src: CVImage,
        dst: CVImage,
        flipCode: CVFlipCode,
    ) = Core.flip(
        src.mat,
        dst.mat,
        flipCode.value,
    )

    fun morphologyEx(
        src: CVImage,
        dst: CVImage,
        op: CVMorphType,
        kernel: CVImage,
    ) = Imgproc.morphologyEx(
        src.mat,
        dst.mat,
        when (op) {
            CVMorphType.MORPH_OPEN -> Imgproc.MORPH_OPEN
            CVMorphType.MORPH_CLOSE -> Imgproc.MORPH_CLOSE
        },
        kernel.mat,
    )

    fun resize(
        src: CVImage,
        dst: CVImage,
        dsize: CVSize,
    ) = Imgproc.resize(
        src.mat,
        dst.mat,
        dsize.let { Size(it.width, it.height) },
    )

    fun rotate(
        src: CVImage,
        dst: CVImage,
        rotateCode: CVRotateCode,
    ) = Core.rotate(
        src.mat,
        dst.mat,
        rotateCode.value,
    )

    /**
     * Returns the threshold value reported by Imgproc.threshold; each pixel is compared against
     * thresh, and maxval is used for THRESH_BINARY hits.
     */
    fun threshold(
        src: CVImage,
        dst: CVImage,
        thresh: Double,
        maxval: Double,
        type: CVThresholdType,
    ) = Imgproc.threshold(
        src.mat,
        dst.mat,
        thresh,
        maxval,
        when (type) {
            CVThresholdType.THRESH_BINARY -> Imgproc.THRESH_BINARY
            CVThresholdType.THRESH_TOZERO_INV -> Imgproc.THRESH_TOZERO_INV
        },
    )

    /**
     * Passes map to warpPerspective as the 3x3 perspective matrix and borderValue as the
     * destination size. Only INTER_LINEAR exists, so the when has one branch.
     */
    fun remap(
        src: CVImage,
        dst: CVImage,
        map: CVImage,
        borderValue: CVSize,
        interpolation: CVInterpolation,
        borderType: CVBorderType
    ) = when (interpolation) {
        CVInterpolation.INTER_LINEAR -> Imgproc.warpPerspective(
            src.mat,
            dst.mat,
            map.mat,
            borderValue.let { Size(it.width, it.height) },
            Imgproc.INTER_LINEAR,
            borderType.value,
        )
    }

    /**
     * Does not touch pixels: Imgproc.boxPoints stores the rectangle's four corners in canvas.mat
     * as a 4x2 float matrix, reading angle in degrees.
     */
    fun drawRotatedRect(
        rect: CVRotatedRect,
        canvas: CVImage,
    ) =  Imgproc.boxPoints(
        RotatedRect(
            Point(rect.center.x, rect.center.y),
            Size(rect.size.width, rect.size.height),
            rect.angle,
        ),
        canvas.mat,
    )
}
