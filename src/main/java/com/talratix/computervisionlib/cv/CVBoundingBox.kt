/*
 * Describes a rotated box by its center, width, height, rotation in radians and an aspect ratio,
 * with equality and hashing over all six fields. The companion factory derives a box from an
 * origin, a base scale and two offset points, and computeCorner rotates a corner offset about the
 * center.
 */
package com.talratix.computervisionlib.cv

import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

class CVBoundingBox(
    val xCenter: Float,
    val yCenter: Float,
    val width: Float,
    val height: Float,
    val rotation: Float,
    val aspectRatio: Float,
) {

    /**
     * Applies the standard 2D rotation to an offset relative to the center, then translates it by
     * the center. For example, rotation π/2 maps offset (1, 0) to about (xCenter, yCenter + 1).
     * sin and cos are computed in Double and narrowed to Float.
     */
    private fun computeCorner(corner: CVFloatPoint): CVFloatPoint {
        val sinAngle = sin(rotation.toDouble())
        val cosAngle = cos(rotation.toDouble())

        return CVFloatPoint(
            xCenter + (corner.x * cosAngle.toFloat()) - (corner.y * sinAngle.toFloat()),
            yCenter + (corner.y * cosAngle.toFloat()) + (corner.x * sinAngle.toFloat()),
        )
    }

    companion object {
        /**
         * Scales outer0 by the box size in base units, rotates it and divides by base to get the
         * center offset, then sizes the box from the larger of base.x*width and base.y*height.
         * Example: base (2, 1), width 10, height 30, rotation 0, outer0 (0.1, 0.2) and outer1 (1,
         * 1) give maxSize 30, center (x+1, y+6), width 15, height 30 and aspectRatio 2. A zero
         * base component makes the float divisions yield Infinity or NaN instead of throwing.
         */
        fun fromPoints(
            x: Float,
            y: Float,
            width: Float,
            height: Float,
            rotation: Float,
            base: CVFloatPoint,
            outer0: CVFloatPoint,
            outer1: CVFloatPoint,
        ): CVBoundingBox {
            val sinAngle = sin(rotation.toDouble()).toFloat()
            val cosAngle = cos(rotation.toDouble()).toFloat()
            val maxSize = max( base.x * width, base.y * height)
            val sizeScaleX = maxSize / base.x
            val sizeScaleY =  maxSize / base.y
            val xPrim = (base.x * width * outer0.x * cosAngle - base.y * height * outer0.y * sinAngle) / base.x
            val yPrim = (base.x * width * outer0.x * sinAngle + base.y * height * outer0.y * cosAngle) / base.y

            val xCenter = x +  xPrim
            val yCenter = y + yPrim
            val newWidth = sizeScaleX * outer1.x
            val newHeight = sizeScaleY * outer1.y
            return CVBoundingBox(xCenter, yCenter, newWidth, newHeight, rotation, base.x / base.y)
        }
    }

    init {
        val rect = arrayOf<CVFloatPoint>(
            CVFloatPoint(xCenter - width / 2f, y = yCenter - height / 2f), // UPN left
            CVFloatPoint(xCenter + width / 2f, y = yCenter - height / 2f), // UPN right
            CVFloatPoint(xCenter - width / 2f, y = yCenter + height / 2f), // LOW left
            CVFloatPoint(xCenter + width / 2f, y = yCenter + height / 2f) // LOW right
        )
        rect.forEach {
            computeCorner(it)
        }
    }

    /**
     * Compares the same six fields as hashCode with Float ==; a null or non-CVBoundingBox argument
     * yields false.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? CVBoundingBox)?.let {
            return (this.xCenter == it.xCenter) && (this.yCenter == it.yCenter) &&
                    (this.width == it.width) && (this.height == it.height) &&
                    (this.rotation == it.rotation) && (this.aspectRatio == it.aspectRatio)
        } ?: false
    }

    /**
     * Folds the six fields in equals order using the usual 31-multiplier scheme.
     */
    override fun hashCode(): Int {
        var result = xCenter.hashCode()
        result = 31 * result + yCenter.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + aspectRatio.hashCode()
        return result
    }

    override fun toString(): String {
        return "CVBoundingBox(xCenter=$xCenter, yCenter=$yCenter, width=$width, height=${height}, rotation=$rotation, aspectRatio=$aspectRatio)"
    }
}
