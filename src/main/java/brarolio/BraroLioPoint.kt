/*
 * Holds one slider point, with its start colour and position packed into Longs; toString unpacks
 * both into Color and Offset text.
 */
package brarolio

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color


data class BraroLioPoint(
    val startColor: Long,
    val endColor: Color?,
    val position: Long,
    val index: Int,
) {
    override fun toString(): String {
        val startColorText = Color(startColor.toULong()).toString()
        val positionText = Offset(position).toString()
        return "BraroLioPoint(startColor=" + startColorText + ", endColor=" + endColor +
            ", position=" + positionText + ", index=" + index + ")"
    }
}
