/*
 * Factory helpers that build Compose RoundedCornerShape values from this package's percent and dp
 * corner sizes, always passing corners in topStart, topEnd, bottomEnd, bottomStart order. The mask
 * variants use the low four bits, one per corner in that same order, to force selected corners to
 * zero; higher bits are ignored.
 */
package app.corner

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedCornerShapes {
    /**
     * Fifty percent on every corner fully rounds the shorter sides, giving a circle for a square
     * shape and a pill shape otherwise.
     */
    val defaultShape: RoundedCornerShape = allCornersPercent(50)

    fun allCornersPercent(percentage: Int): RoundedCornerShape {
        val corner = CornerSizes.percent(percentage)
        // One immutable corner instance is shared by all four corners.
        return RoundedCornerShape(corner, corner, corner, corner)
    }

    // Each set bit of defaultMask gives its corner 0 percent, the other corners get 50 percent
    fun partialCornersPercent(defaultMask: Int): RoundedCornerShape {
        // Example: mask 5 sets the bits for 1 and 4, so topStart and bottomEnd become square while
        // topEnd and bottomStart get 50 percent.
        val percentTopStart = if ((defaultMask and 1) != 0) 0 else 50
        val percentTopEnd = if ((defaultMask and 2) != 0) 0 else 50
        val percentBottomEnd = if ((defaultMask and 4) != 0) 0 else 50
        val percentBottomStart = if ((defaultMask and 8) != 0) 0 else 50
        return RoundedCornerShape(
            CornerSizes.percent(percentTopStart),
            CornerSizes.percent(percentTopEnd),
            CornerSizes.percent(percentBottomEnd),
            CornerSizes.percent(percentBottomStart)
        )
    }

    fun allCornersDp(dp: Float): RoundedCornerShape {
        val corner = DpCornerSize(dp)
        return RoundedCornerShape(
            corner,
            corner,
            corner,
            corner
        )
    }

    fun cornersDp(
        topStartDp: Float,
        topEndDp: Float,
        bottomEndDp: Float,
        bottomStartDp: Float
    ): RoundedCornerShape {
        return RoundedCornerShape(
            DpCornerSize(topStartDp),
            DpCornerSize(topEndDp),
            DpCornerSize(bottomEndDp),
            DpCornerSize(bottomStartDp)
        )
    }

    // Each set bit of defaultMask replaces its corner's value with 0
    fun cornersDpWithDefaults(
        topStartDp: Float,
        topEndDp: Float,
        bottomEndDp: Float,
        bottomStartDp: Float,
        defaultMask: Int
    ): RoundedCornerShape {
        // Example: mask 10 zeroes topEnd and bottomStart and keeps the given topStart and
        // bottomEnd values.
        return cornersDp(
            if ((defaultMask and 1) != 0) 0f else topStartDp,
            if ((defaultMask and 2) != 0) 0f else topEndDp,
            if ((defaultMask and 4) != 0) 0f else bottomEndDp,
            if ((defaultMask and 8) != 0) 0f else bottomStartDp
        )
    }
}
