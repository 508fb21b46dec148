/*
 * Maps packed pointer offsets between a child's coordinates and root coordinates and uses the text
 * layout to answer offset queries. Offsets are Longs holding the float bits of x in the high 32
 * bits and y in the low 32. rootCoordinates starts null and both coordinate fields are mutable;
 * while either is null or fails b(), conversions return the position unchanged.
 */
package app.callbacks2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import geometry.FloatRect

class SelectionLayoutMapper(
    childCoordinates: LayoutCoordinates?,
    val textLayout: TextLayoutResult,
) {
    var rootCoordinates: LayoutCoordinates? = null
    var childCoordinates: LayoutCoordinates? = childCoordinates
    /**
     * With no root coordinates, or when root b() is false, the rect stays FloatRect.Zero and every
     * offset is clamped to its edges. For a rect with left 0 and right 100, x 150 becomes 100 and
     * x 40 is kept; a NaN coordinate fails both comparisons and passes through.
     */
    fun clampToBounds(localOffset: Long): Long {
        val rootCoords = rootCoordinates
        var textRect = FloatRect.Zero
        if (rootCoords != null) {
            val bounds =
                if (rootCoords.b()) childCoordinates?.b0(rootCoords, true) else FloatRect.Zero
            if (bounds != null) {
                textRect = bounds
            }
        }
        val rawX = Float.fromBits((localOffset shr 32).toInt())
        val clampedX =
            if (rawX < textRect.left) textRect.left else if (rawX > textRect.right) textRect.right else rawX
        val rawY = Float.fromBits((localOffset and 0xFFFFFFFFL).toInt())
        val clampedY =
            if (rawY < textRect.top) textRect.top else if (rawY > textRect.bottom) textRect.bottom else rawY
        return (clampedX.toRawBits().toLong() shl 32) or (clampedY.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun getOffsetForPosition(
        position: Long,
        shouldCoerceToVisible: Boolean,
    ): Int {
        // Clamping happens in local space, before conversion to root space.
        val effectivePosition =
            if (shouldCoerceToVisible) clampToBounds(position) else position
        val rootPosition = toRootOffset(effectivePosition)
        return textLayout.b.g(rootPosition)
    }

    fun isWithinBounds(position: Long): Boolean {
        val clampedPosition = clampToBounds(position)
        val rootPosition = toRootOffset(clampedPosition)
        val line =
            textLayout.b.e(
                Float.fromBits((rootPosition and 0xFFFFFFFFL).toInt())
            )
        val lineTop = textLayout.f(line)
        val lineBottom = textLayout.g(line)
        val y = Float.fromBits((rootPosition shr 32).toInt())
        // Both comparisons are inclusive, so a value exactly on either bound counts as within.
        return y >= lineTop && y <= lineBottom
    }

    fun toRootOffset(position: Long): Long {
        val rootCoords = rootCoordinates?.takeIf { it.b() } ?: return position
        val containerCoords =
            childCoordinates?.takeIf { it.b() } ?: return position
        return rootCoords.D(containerCoords, position)
    }

    fun toLocalOffset(position: Long): Long {
        val rootCoords = rootCoordinates?.takeIf { it.b() } ?: return position
        val containerCoords =
            childCoordinates?.takeIf { it.b() } ?: return position
        // Same call as toRootOffset with receiver and argument swapped.
        return containerCoords.D(rootCoords, position)
    }
}
