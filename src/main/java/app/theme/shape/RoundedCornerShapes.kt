package app.theme.shape

import B0.i_2
import n1.i0_2

data class RoundedCornerShapes(
    val radiusXS: i0_2,
    val radiusS: i0_2,
    val radiusM: i0_2,
    val radiusL: i0_2,
    val radiusXL: i0_2,
    val radiusFull: i0_2,
) {

    companion object {
        @JvmField
        val zero = i_2.c(0)
    }

}
