package brarolio

import n1.I_2

/**
 * position keeps x in its high 32 bits and y in the low 32; a null endColor means a single-colour
 * circle.
 */
data class BraroLioPoint(
    val startColor: Long,
    val endColor: I_2?,
    val position: Long,
    val index: Int,
) {
    override fun toString(): String {
        val startColorText = I_2.i(startColor)
        val positionText = m1.c_2.i(position)
        return "BraroLioPoint(startColor=" + startColorText + ", endColor=" + endColor +
            ", position=" + positionText + ", index=" + index + ")"
    }
}
